/*
 * Shows the covers of what a paid digital collection order bought, in a swipeable pager, with
 * exits back, to the user's collections and to home. launch passes the order as a parcelable
 * extra, and onCreate reads it back. onCreate then picks the cover list once and binds a pager
 * adapter that creates one ImageView per cover.
 */
package com.caldebex.photon.digitalcollection.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.caldebex.photon.databinding.ActivityDigitalSuccessBinding
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrder
import com.caldebex.photon.digitalcollection.view.user.MyDigitalActivity
import com.caldebex.photon.helper.ActivityHelper

/**
 * Shown once a digital collection order is paid: the bought pieces, then on to the user's
 * collections or home.
 */
class DigitalPaySuccessActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_ORDER = "order"

        @JvmStatic
        fun launch(context: Context, order: DigitalOrder?) {
            val intent = Intent(context, DigitalPaySuccessActivity::class.java)
            // A null order is allowed; it ends up as an empty cover list and an empty pager.
            intent.putExtra(EXTRA_ORDER, order)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDigitalSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val order = intent.getParcelableExtra<DigitalOrder>(EXTRA_ORDER)
        // Each bought piece shows its cover; an order without pieces shows the collection's.
        val covers = order?.accountDigitalCollectionVos?.mapNotNull { it.digitalCollection?.itemCoverImg }
                ?.takeIf { it.isNotEmpty() }
                ?: listOfNotNull(order?.digitalCollection?.itemCoverImg)
        // The adapter closes over covers, which never changes, so getCount stays fixed for the
        // life of the screen.
        binding.viewpager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = covers.size

            // instantiateItem returns the ImageView itself as the page key, so a page matches its
            // key only by being that same view.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(image).load(covers[position]).into(image)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Removes the view that instantiateItem added, since that view is also its key.
                container.removeView(obj as View)
            }
        }
        binding.backIcon.setOnClickListener { finish() }
        binding.myColletions.setOnClickListener {
            MyDigitalActivity.launch(this)
            // Both forward buttons finish this screen, so going back from the next screen does not
            // return to the success page.
            finish()
        }
        binding.homepage.setOnClickListener {
            ActivityHelper.launchHomeActivity(this)
            finish()
        }
    }
}
