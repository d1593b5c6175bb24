/*
 * Shows season images as a RecyclerView banner list, where items whose type is "youtube" get a
 * play icon that swaps the image for a PlayerView and plays the item's url. The adapter holds one
 * player that all rows share. Starting a video in any row releases that player and builds a new
 * one. Each row registers a listener that restores its image and icon when playback goes idle or
 * ends, but only while that row's PlayerView holds the current player.
 */
package app.fitness.banner

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.ui.fitness.modal.SeasonImages
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.show

/**
 * Banner list of season images; "youtube" items can be played inline with a shared player.
 */
class SeasonBannerAdapter(
    val activityContext: Context?,
    data: List<SeasonImages>?,
    var scaletype: ImageView.ScaleType? = null,
    private var onItemClick: ((SeasonImages?, Int) -> Unit)? = null
) : RecyclerView.Adapter<SeasonBannerAdapter.BannerViewHolder>() {
    /**
     * Filled from the constructor argument in init; null gives zero items.
     */
    var data: List<SeasonImages>? = null
    /**
     * Null until the first play, and set back to null by releasePlayer.
     */
    private var player: ExoPlayer? = null

    init {
        this.data = data
    }

    /**
     * Afterwards getItemCount returns 0; no change notification is sent here.
     */
    fun clearData() {
        this.data = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_banneritem, parent, false)
        // The holder copies the adapter's scaletype at creation, so later changes reach only
        // holders created after them.
        return BannerViewHolder(view, scaletype)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(position, onItemClick)
    }


    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    inner class BannerViewHolder(itemView: View, var scaletype: ImageView.ScaleType?) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int, onItemClick: ((SeasonImages?, Int) -> Unit)?) {
            // When data is null, images is null, so the loader gets a null image path and the play
            // icon is hidden.
            val images = if (data != null) data!![position] else null
            scaletype?.let {
                itemView.findViewById<AppCompatImageView>(ViewIds.Id.interestImage).setScaleType(it)
            }
            loadImage(
                itemView.findViewById<AppCompatImageView>(ViewIds.Id.interestImage),
                itemView.context,
                images?.image,
                R.drawable.empty_route_image
            )
            // Exact, case-sensitive match; a null item or null type counts as not a video.
            val isUrlVideo = images?.type?.equals("youtube") ?: false
            if (isUrlVideo) {
                itemView.findViewById<AppCompatImageView>(ViewIds.Id.imgIcPlay)?.let { show(it) }
                itemView.findViewById<AppCompatImageView>(ViewIds.Id.imgIcPlay)?.setOnClickListener {
                    playVideo(itemView, this@SeasonBannerAdapter, images, it)
                }
                // Registers this row with a player already running, so its listener can restore
                // the row if this row's PlayerView shows that player.
                player?.addListener(BannerPlayerListener(itemView, this@SeasonBannerAdapter))
            } else {
                itemView.findViewById<AppCompatImageView>(ViewIds.Id.imgIcPlay)?.let { hide(it) }
            }
            itemView.setOnClickListener {
                onItemClicked(onItemClick, images, this, it)
            }
        }

        // Swaps the banner image for the player view and starts playing the item's url.
        private fun playVideo(
            itemView: View,
            bannerAdapter: SeasonBannerAdapter,
            images: SeasonImages?,
            view: View
        ) {
            // The player takes the image's layout height, so a 200px banner gives a MATCH_PARENT
            // by 200 player; MATCH_PARENT or WRAP_CONTENT pass through as given.
            val bannerHeight =
                itemView.findViewById<AppCompatImageView>(ViewIds.Id.interestImage).layoutParams.height
            val params =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight)
            // Frees any earlier player, including one started from another row, before a new one
            // is built, so the adapter holds one live player at a time.
            bannerAdapter.releasePlayer()
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            itemView.findViewById<AppCompatImageView>(ViewIds.Id.interestImage).setLayoutParams(params)
            itemView.findViewById<AppCompatImageView>(ViewIds.Id.imgIcPlay)?.let { hide(it) }
            itemView.findViewById<AppCompatImageView>(ViewIds.Id.interestImage)?.let { hide(it) }
            itemView.findViewById<PlayerView>(ViewIds.Id.playerView)?.let { show(it) }
            bannerAdapter.player =
                SimpleExoPlayer.Builder(bannerAdapter.activityContext!!).build()
            bannerAdapter.player?.addListener(BannerPlayerListener(itemView, bannerAdapter))
            val mediaItem = MediaItem.fromUri(Uri.parse(images?.url))

            bannerAdapter.player?.setMediaItem(mediaItem)
            bannerAdapter.player?.prepare()
            bannerAdapter.player?.play()
            // The player is attached to the view last; the listener compares this view's player
            // with the adapter's to decide whether to react.
            itemView.findViewById<PlayerView>(ViewIds.Id.playerView)
                ?.setPlayer(bannerAdapter.player)
        }

        private fun onItemClicked(
            onItemClick: ((SeasonImages?, Int) -> Unit)?,
            images: SeasonImages?,
            holder: BannerViewHolder,
            view: View
        ) {
            if (onItemClick != null) {
                // The position is read at click time, so it can be RecyclerView.NO_POSITION (-1)
                // when the holder is no longer bound.
                onItemClick(images, holder.bindingAdapterPosition)
            }
        }

        inner class BannerPlayerListener(
            private val itemView: View,
            private val bannerAdapter: SeasonBannerAdapter
        ) : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Identity check: rows whose PlayerView holds an older player, or none, ignore the
                // event, so it cannot change the row now playing.
                if (itemView.findViewById<PlayerView>(ViewIds.Id.playerView)?.player !== bannerAdapter.player) return
                when (playbackState) {
                    // On end or stop, restore the banner image and play icon in place of the player.
                    Player.STATE_IDLE, Player.STATE_ENDED -> {
                        itemView.findViewById<AppCompatImageView>(ViewIds.Id.imgIcPlay)?.let { show(it) }
                        itemView.findViewById<AppCompatImageView>(ViewIds.Id.interestImage)?.let {
                            show(it)
                        }

                        itemView.findViewById<PlayerView>(ViewIds.Id.playerView)?.let { hide(it) }
                    }
                    // READY alone is not enough; the icon is hidden only once playback is actually
                    // running.
                    Player.STATE_READY -> if (bannerAdapter.player?.isPlaying == true) {
                        itemView.findViewById<AppCompatImageView>(ViewIds.Id.imgIcPlay)?.let { hide(it) }
                    }
                }
            }
        }
    }
    fun releasePlayer() {
        // Stop and release, then clear the field so pausePlayer does nothing until playVideo
        // builds a new player.
        player?.stop()
        player?.release()
        player = null
    }
    /**
     * Keeps the player and its position, unlike releasePlayer.
     */
    fun pausePlayer() {
        player?.pause()
    }
}
