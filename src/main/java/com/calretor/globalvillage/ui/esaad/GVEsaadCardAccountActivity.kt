/*
 * Lists the user's Esaad cards and hosts the add-card form. loadCards fetches the cards behind a
 * progress dialog and shows their numbers. addNewCard places GVEsaadAddCardFragment in the
 * container on the back stack, and that fragment calls loadCards after a card is added. Pending
 * calls are disposed in onDestroy.
 */
package com.calretor.globalvillage.ui.esaad

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.response.card.GVViewCardListResponse
import com.calretor.globalvillage.utils.setVisibleOrGone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The user's Esaad cards (opened from the account tab): the list from the backend, and "add card",
 * which opens the add-card form over the list; a card added there reloads the list.
 */
class GVEsaadCardAccountActivity : GVBaseActivity() {

    private val calls = CompositeDisposable()

    override fun getLayoutResId(): Int = R.layout.activity_esaad_card_account

    override fun setupViews(savedInstanceState: Bundle?) {
        loadCards()
    }

    fun loadCards() {
        showProgressDialog()
        calls.add(GVAPIRetrofitClient.createApiServices(this, true).getViewCard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dismissProgressDialog(); showCards(it) }, { dismissProgressDialog() }))
    }

    private fun showCards(response: GVViewCardListResponse) {
        // A status other than 1000, or null data, is shown as no cards: an empty list, with
        // cards.isEmpty() passed to setVisibleOrGone for noEsaadCards. A null card number shows as
        // an empty row.
        val cards = if (response.statusCode == 1000) response.data.orEmpty() else emptyList()
        findViewById<ListView>(R.id.esaadCards).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_2, android.R.id.text1,
            cards.map { it.cardNumber ?: "" })
        findViewById<TextView>(R.id.noEsaadCards).setVisibleOrGone(cards.isEmpty())
    }

    fun addNewCard() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.esaadContainer, GVEsaadAddCardFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun onDestroy() {
        calls.dispose()
        super.onDestroy()
    }
}
