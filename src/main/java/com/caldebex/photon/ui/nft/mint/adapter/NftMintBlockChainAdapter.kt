/*
 * Shows the block chains available for minting as a single-choice list, with one row per
 * NftBlockChain. getItemViewType picks the layout. Rows with a non-empty rightCopy use
 * ViewHolder1, which adds a description line, and the rest use ViewHolder2. Both holders share the
 * adapter's selectedBlockChain: a tap stores that row's item and rebinds every row, so only the
 * matching check box is ticked. After each bind, a pre-draw pass measures the labels against the
 * check box and rewires their constraints so that long names shrink instead of running under it.
 */
package com.caldebex.photon.ui.nft.mint.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ItemNftMintBlockChainBinding
import com.caldebex.photon.databinding.ItemNftMintBlockChainCenterBinding
import com.caldebex.photon.model.bean.NftBlockChain
import java.math.BigDecimal

@SuppressLint("NotifyDataSetChanged")
class NftMintBlockChainAdapter : ListAdapter<NftBlockChain, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows are matched by id, but contents are compared by reference. A new list that carries
         * a new object for the same id always rebinds that row, even if its fields are equal.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NftBlockChain>() {
            override fun areItemsTheSame(oldItem: NftBlockChain, newItem: NftBlockChain): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: NftBlockChain, newItem: NftBlockChain): Boolean {
                return oldItem === newItem
            }
        }
    }

    /**
     * Holds the last tapped row. It starts null, so no row is checked before the first tap.
     * Assigning it from outside does not refresh the list on its own.
     */
    var selectedBlockChain: NftBlockChain? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ViewHolder1(parent)
            2 -> ViewHolder2(parent)
            else -> throw IllegalArgumentException("error viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder1) {
            holder.bindTo(getItem(position))
        } else if (holder is ViewHolder2) {
            holder.bindTo(getItem(position))
        }
    }

    /**
     * Type 1 is used only when rightCopy has text, which is why ViewHolder1.bindTo can read
     * rightCopy with !! safely. A null or empty rightCopy gives type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).rightCopy.isNullOrEmpty()) {
            2
        } else {
            1
        }
    }

    inner class ViewHolder1(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_nft_mint_block_chain, parent, false)) {
        private val binding: ItemNftMintBlockChainBinding = ItemNftMintBlockChainBinding.bind(itemView)

        init {
            // Each tap selects this row and rebinds all rows, so the old check mark clears and the
            // new one appears in one pass. Tapping the already selected row leaves it selected.
            itemView.setOnClickListener {
                selectedBlockChain = getItem(adapterPosition)
                notifyDataSetChanged()
            }
        }

        fun bindTo(item: NftBlockChain) {
            Glide.with(binding.imageView)
                .asBitmap()
                .load(item.icon)
                .into(binding.imageView)
            binding.check.isChecked = item == selectedBlockChain

            // The coupon label shows only when discount is true, amount is above zero and
            // couponCount is above zero; a null count counts as 0. For example, discount true,
            // amount 0 and 3 coupons keeps the label hidden.
            val showCoupon = item.discount && item.amount.compareTo(BigDecimal.ZERO) > 0 && (item.couponCount ?: 0) > 0
            binding.couponLabel.isVisible = showCoupon
            if (showCoupon) {
                binding.couponLabel.text = "${item.couponCount}张可用优惠券"
            }

            // Only the last row hides its divider, judged against the current item count.
            binding.divider.isVisible = adapterPosition != itemCount - 1

            binding.nameLabel.text = item.name

            val rightCopy = item.rightCopy!!
            // rightCopy 中包含 {} 块时,将其中内容显示为删除线
            val leftParenthesesIndex = rightCopy.indexOf('{')
            val rightParenthesesIndex = rightCopy.indexOf('}')
            // Braces are struck through only when the first '{' comes before the first '}'. The
            // lazy regex turns each {...} pair into an s tag, so "Fee {10} 5" renders as Fee, then
            // 10 struck through, then 5. Any other text, including a lone brace, is shown as it
            // is.
            if (leftParenthesesIndex >= 0 && leftParenthesesIndex < rightParenthesesIndex) {
                val newValue = Regex("\\{(.*?)\\}").replace(rightCopy, "<s>$1</s>")
                binding.descriptionLabel.text = HtmlCompat.fromHtml(newValue, HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else {
                binding.descriptionLabel.text = item.rightCopy
            }

            // doOnPreDraw runs once, after layout, so the checks below use this row's measured
            // edges. The edge tested is the coupon label's right edge when it shows, and the
            // name's otherwise. Reaching within margin of the check box's left edge selects the
            // squeezed layout. At density 3, margin is 24px: with check.left at 300 and
            // couponLabel.right at 280, 280 >= 276, so the name is squeezed.
            binding.nameLabel.doOnPreDraw {
                val margin = SizeUtils.dp2px(8f)
                val spacing = SizeUtils.dp2px(6f)
                if ((showCoupon && binding.couponLabel.right >= binding.check.left - margin) ||
                    (!showCoupon && binding.nameLabel.right >= binding.check.left - margin)
                ) {
                    // Squeezed layout: the coupon label is pinned to the check box, and the name
                    // gets width 0 between the image and the coupon label, so it shrinks to the
                    // space that is left.
                    val lp = binding.nameLabel.layoutParams
                    lp.width = 0
                    binding.nameLabel.layoutParams = lp
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.root)
                    constraintSet.clear(R.id.couponLabel, ConstraintSet.START)
                    constraintSet.connect(R.id.couponLabel, ConstraintSet.END, R.id.check, ConstraintSet.START, margin)
                    constraintSet.connect(R.id.nameLabel, ConstraintSet.START, com.valvarel.pixbe.R.id.imageView, ConstraintSet.END, margin)
                    constraintSet.connect(R.id.nameLabel, ConstraintSet.END, R.id.couponLabel, ConstraintSet.START, spacing)
                    constraintSet.constrainDefaultWidth(R.id.nameLabel, ConstraintSet.MATCH_CONSTRAINT)
                    constraintSet.applyTo(binding.root)
                } else {
                    // Roomy layout: the name wraps its text and the coupon label follows it at
                    // spacing. The ConstraintSet is cloned from the row's current state and the
                    // old ends are cleared here, which also undoes a squeezed layout left on a
                    // recycled row.
                    val lp = binding.nameLabel.layoutParams
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.nameLabel.layoutParams = lp
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.root)
                    constraintSet.clear(R.id.nameLabel, ConstraintSet.END)
                    constraintSet.connect(R.id.nameLabel, ConstraintSet.START, com.valvarel.pixbe.R.id.imageView, ConstraintSet.END, margin)

                    constraintSet.clear(R.id.couponLabel, ConstraintSet.END)
                    constraintSet.clear(R.id.couponLabel, ConstraintSet.START)
                    constraintSet.connect(R.id.couponLabel, ConstraintSet.START, R.id.nameLabel, ConstraintSet.END, spacing)
                    constraintSet.applyTo(binding.root)
                }
            }
        }

    }

    /**
     * Uses the same selection, coupon, divider and width logic as ViewHolder1, on the centered
     * layout with no description line, for rows whose rightCopy is null or empty.
     */
    inner class ViewHolder2(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_nft_mint_block_chain_center, parent, false)) {
        private val binding: ItemNftMintBlockChainCenterBinding = ItemNftMintBlockChainCenterBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                selectedBlockChain = getItem(adapterPosition)
                notifyDataSetChanged()
            }
        }

        fun bindTo(item: NftBlockChain) {
            Glide.with(binding.imageView)
                .asBitmap()
                .load(item.icon)
                .into(binding.imageView)
            binding.check.isChecked = item == selectedBlockChain

            val showCoupon = item.discount && item.amount.compareTo(BigDecimal.ZERO) > 0 && (item.couponCount ?: 0) > 0
            binding.couponLabel.isVisible = showCoupon
            if (showCoupon) {
                binding.couponLabel.text = "${item.couponCount}张可用优惠券"
            }

            binding.divider.isVisible = adapterPosition != itemCount - 1

            binding.nameLabel.text = item.name
            // Works like the pre-draw check in ViewHolder1: the coupon label's right edge, or the
            // name's when no coupon shows, decides between the squeezed and the wrap-content
            // layout.
            binding.nameLabel.doOnPreDraw {
                val margin = SizeUtils.dp2px(8f)
                val spacing = SizeUtils.dp2px(6f)
                if ((showCoupon && binding.couponLabel.right >= binding.check.left - margin) ||
                    (!showCoupon && binding.nameLabel.right >= binding.check.left - margin)
                ) {
                    val lp = binding.nameLabel.layoutParams
                    lp.width = 0
                    binding.nameLabel.layoutParams = lp
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.root)
                    constraintSet.clear(R.id.couponLabel, ConstraintSet.START)
                    constraintSet.connect(R.id.couponLabel, ConstraintSet.END, R.id.check, ConstraintSet.START, margin)
                    constraintSet.connect(R.id.nameLabel, ConstraintSet.START, com.valvarel.pixbe.R.id.imageView, ConstraintSet.END, margin)
                    constraintSet.connect(R.id.nameLabel, ConstraintSet.END, R.id.couponLabel, ConstraintSet.START, spacing)
                    constraintSet.constrainDefaultWidth(R.id.nameLabel, ConstraintSet.MATCH_CONSTRAINT)
                    constraintSet.applyTo(binding.root)
                } else {
                    val lp = binding.nameLabel.layoutParams
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.nameLabel.layoutParams = lp
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.root)
                    constraintSet.clear(R.id.nameLabel, ConstraintSet.END)
                    constraintSet.connect(R.id.nameLabel, ConstraintSet.START, com.valvarel.pixbe.R.id.imageView, ConstraintSet.END, margin)

                    constraintSet.clear(R.id.couponLabel, ConstraintSet.END)
                    constraintSet.clear(R.id.couponLabel, ConstraintSet.START)
                    constraintSet.connect(R.id.couponLabel, ConstraintSet.START, R.id.nameLabel, ConstraintSet.END, spacing)
                    constraintSet.applyTo(binding.root)
                }
            }
        }
    }
}
