/*
 * Shows one fitness item as a page with an install or launch button for the fitness app. The owner
 * must pass the item through setFitnessItem before the views are set up, because binding reads
 * only the stored field. setupViews binds the item and wires the clicks. onResume binds again so
 * that the buttons reflect any install made in the store meanwhile. The text button launches the
 * app or opens its store page, and the play button always opens the store page.
 */
package com.calretor.globalvillage.ui.fitness.introduction

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.setTextValue
import com.calretor.globalvillage.utils.show

import kotlinx.android.synthetic.main.fragment_fitness_pager_item.*

class FitnessIntroductionFragment : GVBaseFragment() {

    // This stays null until setFitnessItem is called. While it is null, binding returns early and
    // the text button does nothing.
    private var fitnessData: FitnessItem? = null

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        bindFitnessItem()
        setupClickListeners()
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_fitness_pager_item
    }

    // This only stores the item; the views change at the next setupViews or onResume.
    fun setFitnessItem(fitnessItem: FitnessItem?) {
        this.fitnessData = fitnessItem
    }

    private fun setupClickListeners() {
        txtOpenApp
            ?.setOnClickListener { view -> handlePlayClick(view) }

        imgPlayButton
            ?.setOnClickListener { view -> onPlayStoreClick(view) }
    }

    private fun onPlayStoreClick(@Suppress("UNUSED_PARAMETER") view: View) {
        openPlayStore()
    }

    private fun handlePlayClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // "OPEN" launches the app, any other non-null status opens the store, and a null status
        // does nothing.
        fitnessData?.status?.let { status ->
            if (status == "OPEN") {
                openFitnessApp()
            } else {
                openPlayStore()
            }
        }
    }

    private fun bindFitnessItem() {
        val item = fitnessData ?: return

        item.status?.let {
            // A null context yields null, which counts as not installed below.
            val isInstalled = context?.let { it1 -> isFitnessAppInstalled(it1) }
            // When the app is installed, only the text button shows, labelled open for "OPEN" and
            // update otherwise. Otherwise only the play button shows, and a null status hides
            // both.
            if (isInstalled == true) {
                imgPlayButton.hide()

                txtOpenApp.show()

                if(it == "OPEN"){
                    txtOpenApp.setTextValue(getString(R.string.open_app))
                }else{
                    txtOpenApp.setTextValue(getString(R.string.update_app))
                }


            }else{
                imgPlayButton.show()

                txtOpenApp.hide()
            }

        } ?:run {

            txtOpenApp.hide()

            imgPlayButton.hide()

        }

        // Set icon background
        item.iconRes?.let { iconRes ->
            imgFitnessIcon.setBackgroundResource(iconRes)
        }

        // Set title
        txtFitnessTitle.text = item.title

        // Set description
        item.description?.let { description ->
            txtFitnessDescription.apply {
                show()
                text = description
            }
        } ?: run {
            txtFitnessDescription.apply {
                hide()
            }
        }
    }


    private fun openPlayStore() {

        // The market scheme is tried first. If no activity handles it, the
        // ActivityNotFoundException falls back to the web page for the same package.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.fitness"))
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.fitness"))
            startActivity(intent)
        }
    }

    private fun openFitnessApp() {
        val intent = context?.packageManager?.getLaunchIntentForPackage("com.google.android.apps.fitness")
        startActivity(intent)
    }

    private fun isFitnessAppInstalled(context: Context): Boolean {
        return try {
            // The app counts as installed unless this lookup throws NameNotFoundException.
            context.packageManager.getPackageInfo("com.google.android.apps.fitness", 1)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Since setupViews has already bound the item, the first display binds twice, and later
        // resumes refresh the buttons after a visit to the store.
        bindFitnessItem()
    }
}
