/*
 * A bottom sheet with four ticket counters (carnaval, stunt show, Ripley galleries and Ripley
 * mirror maze), whose values live only as the text of GVTextViews. initViews attaches each
 * increment and decrement image button to a private handler. Each handler reads the count text,
 * parses it as an Int, moves it by one and writes it back, then shows that counter's decrement
 * button only while the new value is above zero. The cancel button and the dismiss text both just
 * close the sheet.
 */
package com.calretor.globalvillage.views

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.utils.GVUtils

class AddToCartBottomSheet  : GVBaseBottomSheetDialogFragment() {
    /**
     * Every ID looked up below must be in this layout, since the handlers use !! on the count
     * views and throw if one is missing.
     */
    override fun getLayoutId()= R.layout.layout_item_add_to_cart
    /**
     * Counts up by one through a read-parse-write cycle on the count text; for example "2" becomes
     * "3" and show is called on the decrement button.
     */
    private fun incrementCarnavalCount(view: View){
        val carnavalCount = this.view?.findViewById<GVTextView>(ViewIds.carnavalCount)
        // A null from getViewText makes the count start from 0, but text that is not a plain
        // integer makes toInt throw.
        var carnavalValue = GVUtils.getViewText(carnavalCount!!)?.toInt()?: 0
        carnavalValue++
        GVUtils.setTextSafely(this.view?.findViewById<GVTextView>(ViewIds.carnavalCount), carnavalValue.toString())
        if(carnavalValue > 0){
            // The decrement button is only offered while the count is positive
            this.view?.findViewById<AppCompatImageView>(ViewIds.carnavalDecrement)?.show()
        }else{
            // Reached only when the count was below zero before this increment.
            this.view?.findViewById<AppCompatImageView>(ViewIds.carnavalDecrement)?.hide()
        }

    }

    /**
     * Same cycle with a step of -1: "1" becomes "0", hide is called on the decrement button, and
     * the next increment from 0 to 1 shows it again.
     */
    private fun decrementCarnavalCount(view: View) {
        val carnavalCount = this.view?.findViewById<GVTextView>(ViewIds.carnavalCount)
        var carnavalValue = GVUtils.getViewText(carnavalCount!!)?.toInt()?: 0
        carnavalValue--
        GVUtils.setTextSafely(this.view?.findViewById<GVTextView>(ViewIds.carnavalCount), carnavalValue.toString())
        // Positive counts show the decrement button; zero or below hides it.
        if(carnavalValue > 0){
            this.view?.findViewById<AppCompatImageView>(ViewIds.carnavalDecrement)?.show()
        }else{
            this.view?.findViewById<AppCompatImageView>(ViewIds.carnavalDecrement)?.hide()
        }

    }

    /**
     * Stunt show counterpart of incrementCarnavalCount, using stuntShowCount and
     * stuntShowDecrement.
     */
    private fun incrementStuntCount(view: View){
        val stuntCount = this.view?.findViewById<GVTextView>(ViewIds.stuntShowCount)
        var stuntValue = GVUtils.getViewText(stuntCount!!)?.toInt()?: 0
        stuntValue++
        GVUtils.setTextSafely(this.view?.findViewById<GVTextView>(ViewIds.stuntShowCount), stuntValue.toString())
        if(stuntValue > 0){
            this.view?.findViewById<AppCompatImageView>(ViewIds.stuntShowDecrement)?.show()
        }else{
            this.view?.findViewById<AppCompatImageView>(ViewIds.stuntShowDecrement)?.hide()
        }

    }

    /**
     * Stunt show counterpart of decrementCarnavalCount, with the same show or hide rule.
     */
    private fun decrementStuntCount(view: View) {
        val stuntCount = this.view?.findViewById<GVTextView>(ViewIds.stuntShowCount)
        var stuntValue = GVUtils.getViewText(stuntCount!!)?.toInt()?: 0
        stuntValue--
        GVUtils.setTextSafely(this.view?.findViewById<GVTextView>(ViewIds.stuntShowCount), stuntValue.toString())
        if(stuntValue > 0){
            this.view?.findViewById<AppCompatImageView>(ViewIds.stuntShowDecrement)?.show()
        }else{
            this.view?.findViewById<AppCompatImageView>(ViewIds.stuntShowDecrement)?.hide()
        }

    }

    /**
     * Galleries counter; works exactly like incrementCarnavalCount but on the ripleyGalleries
     * views.
     */
    private fun incrementRipleyGalleriesCount(view: View){
        val ripleyGalleriesCount = this.view?.findViewById<GVTextView>(ViewIds.ripleyGalleriesCount)
        var galleriesValue = GVUtils.getViewText(ripleyGalleriesCount!!)?.toInt()?: 0
        galleriesValue++
        GVUtils.setTextSafely(this.view?.findViewById<GVTextView>(ViewIds.ripleyGalleriesCount), galleriesValue.toString())
        if(galleriesValue > 0){
            this.view?.findViewById<AppCompatImageView>(ViewIds.ripleyGalleriesDecrement)?.show()
        }else{
            this.view?.findViewById<AppCompatImageView>(ViewIds.ripleyGalleriesDecrement)?.hide()
        }

    }

    /**
     * Galleries counter; "1" becomes "0" and hides ripleyGalleriesDecrement.
     */
    private fun decrementRipleyGalleriesCount(view: View) {
        val ripleyGalleriesCount = this.view?.findViewById<GVTextView>(ViewIds.ripleyGalleriesCount)
        var galleriesValue = GVUtils.getViewText(ripleyGalleriesCount!!)?.toInt()?: 0
        galleriesValue--
        GVUtils.setTextSafely(this.view?.findViewById<GVTextView>(ViewIds.ripleyGalleriesCount), galleriesValue.toString())
        if(galleriesValue > 0){
            this.view?.findViewById<AppCompatImageView>(ViewIds.ripleyGalleriesDecrement)?.show()
        }else{
            this.view?.findViewById<AppCompatImageView>(ViewIds.ripleyGalleriesDecrement)?.hide()
        }

    }

    /**
     * Mirror maze counter; same parse, step and visibility logic on the ripleyMirrorMaze views.
     */
    private fun incrementRipleyMirrorMazeCount(view: View){
        val mirrorMazeCount = this.view?.findViewById<GVTextView>(ViewIds.ripleyMirrorMazeCount)
        var mirrorMazeValue = GVUtils.getViewText(mirrorMazeCount!!)?.toInt()?: 0
        mirrorMazeValue++
        GVUtils.setTextSafely(this.view?.findViewById<GVTextView>(ViewIds.ripleyMirrorMazeCount), mirrorMazeValue.toString())
        if(mirrorMazeValue > 0){
            this.view?.findViewById<AppCompatImageView>(ViewIds.ripleyMirrorMazeDecrement)?.show()
        }else{
            this.view?.findViewById<AppCompatImageView>(ViewIds.ripleyMirrorMazeDecrement)?.hide()
        }

    }

    /**
     * Mirror maze counter; a decrement to 0 or below hides its decrement button.
     */
    private fun decrementRipleyMirrorMazeCount(view: View) {
        val mirrorMazeCount = this.view?.findViewById<GVTextView>(ViewIds.ripleyMirrorMazeCount)
        var mirrorMazeValue = GVUtils.getViewText(mirrorMazeCount!!)?.toInt()?: 0
        mirrorMazeValue--
        GVUtils.setTextSafely(this.view?.findViewById<GVTextView>(ViewIds.ripleyMirrorMazeCount), mirrorMazeValue.toString())
        if(mirrorMazeValue > 0){
            this.view?.findViewById<AppCompatImageView>(ViewIds.ripleyMirrorMazeDecrement)?.show()
        }else{
            this.view?.findViewById<AppCompatImageView>(ViewIds.ripleyMirrorMazeDecrement)?.hide()
        }

    }

    /**
     * Each lambda passes the clicked button as it, but the handlers look up their count views
     * through this.view and ignore that argument. Buttons missing from the layout are skipped by
     * ?.let and get no listener.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        this.view?.findViewById<AppCompatImageView>(ViewIds.stuntShowIncrement)?.let {
            it.setOnClickListener{
                incrementStuntCount(it)
            }
        }
        this.view?.findViewById<AppCompatImageView>(ViewIds.stuntShowDecrement)?.let {
            it.setOnClickListener{
                decrementStuntCount(it)
            }
        }


        this.view?.findViewById<AppCompatImageView>(ViewIds.ripleyGalleriesIncrement)?.let {
            it.setOnClickListener{
                incrementRipleyGalleriesCount(it)
            }
        }
        this.view?.findViewById<AppCompatImageView>(ViewIds.ripleyGalleriesDecrement)?.let {
            it.setOnClickListener{
                decrementRipleyGalleriesCount(it)
            }
        }


        this.view?.findViewById<AppCompatImageView>(ViewIds.ripleyMirrorMazeIncrement)?.let {
            it.setOnClickListener{
                incrementRipleyMirrorMazeCount(it)
            }
        }
        this.view?.findViewById<AppCompatImageView>(ViewIds.ripleyMirrorMazeDecrement)?.let {
            it.setOnClickListener{
                decrementRipleyMirrorMazeCount(it)
            }
        }

        this.view?.findViewById<AppCompatImageView>(ViewIds.carnavalIncrement)?.let {
            it.setOnClickListener{
                incrementCarnavalCount(it)
            }
        }
        this.view?.findViewById<AppCompatImageView>(ViewIds.carnavalDecrement)?.let {
            it.setOnClickListener{
                decrementCarnavalCount(it)
            }
        }
        // Cancel and the dismiss text run the same action.
        this.view?.findViewById<AppCompatButton>(ViewIds.cancelButton)?.let {
            it.setOnClickListener{
                onCancelClicked(it)
            }
        }
        this.view?.findViewById<GVTextView>(ViewIds.dismissText)?.let {
            it.setOnClickListener{
                onDismissClicked(it)
            }
        }

    }

    /**
     * Only closes the sheet; the counts held in the views are not read here.
     */
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }
}
