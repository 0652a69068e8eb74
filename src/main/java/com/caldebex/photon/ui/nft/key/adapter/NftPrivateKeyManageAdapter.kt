/*
 * Shows a list of NFT keys in a RecyclerView and picks one of two row layouts per item from its
 * `enable` flag. `ListAdapter` diffs each submitted list with `DIFF_CALLBACK`, and
 * `onCreateViewHolder`/`onBindViewHolder` hand each row to the matching inner holder. Both holders
 * render the address with a trailing copy icon. Tapping the icon calls the shared `copy` method.
 * Enabled rows also show a switch and, when `trusteeship` is 1, the private key with its own copy
 * icon. Switch toggles go to the `onSwitchChanged` callback and are not applied to the row here.
 */
package com.caldebex.photon.ui.nft.key.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ItemPrivateManageBinding
import com.caldebex.photon.databinding.ItemPrivateManageUnabledBinding
import com.caldebex.photon.model.bean.NftKey
import com.caldebex.photon.widget.textviewfix.QMUITouchableSpan

/**
 * `onSwitchChanged` receives the key at the toggled row and the new checked state. The adapter
 * never changes the list itself, so the row only changes once the caller submits a new list.
 */
class NftPrivateKeyManageAdapter(private val onSwitchChanged: (NftKey, Boolean) -> Unit) :
        ListAdapter<NftKey, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * View-type constants returned by `getItemViewType` and matched in `onCreateViewHolder`;
         * they must stay distinct.
         */
        private const val TYPE_ENABLE = 1
        private const val TYPE_UNABLE = 2

        private val DIFF_CALLBACK =
                object : DiffUtil.ItemCallback<NftKey>() {
                    // Rows are matched across lists by `id` alone, so a key whose other fields
                    // change keeps its row and is rebound rather than re-inserted.
                    override fun areItemsTheSame(oldItem: NftKey, newItem: NftKey) =
                            oldItem.id == newItem.id

                    // Uses `equals`, so any field difference, including `enable` or `trusteeship`,
                    // triggers a rebind of that row.
                    override fun areContentsTheSame(oldItem: NftKey, newItem: NftKey) =
                            oldItem == newItem
                }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Only `enable == 1` gets the full layout; any other value, for example 0 or 2, gets the
        // reduced layout.
        return if (item.enable != 1) TYPE_UNABLE else TYPE_ENABLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ENABLE -> {
                ViewHolder(parent)
            }
            TYPE_UNABLE -> {
                ViewHolderUnabled(parent)
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder types other than these two are not bound.
        when (holder) {
            is ViewHolder -> {
                holder.bindTo(getItem(position))
            }
            is ViewHolderUnabled -> {
                holder.bindTo(getItem(position))
            }
        }
    }

    inner class ViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.item_private_manage, parent, false)) {

        private val binding = ItemPrivateManageBinding.bind(itemView)

        init {
            binding.addressText.setOnClickListener {
            }
            binding.privateKeyText.setOnClickListener {
            }
        }

        /**
         * Rebuilds every view on each bind, because recycled holders keep the previous key's
         * state.
         */
        fun bindTo(key: NftKey) {
            binding.titleLabel.text = key.name

            // `trusteeship == 1` drives the switch state, its text and whether the private-key
            // label and text are shown; any other value hides them.
            val trusteeshipEnable = key.trusteeship == 1
            val context = itemView.context
            refreshAddress(context, key)

            binding.keySwitch.visibility = View.VISIBLE
            // The listener is removed before `isChecked` is set, so setting the state during a
            // rebind does not fire `onSwitchChanged` for the old or new key.
            binding.keySwitch.setOnCheckedChangeListener(null)
            binding.keySwitch.isChecked = trusteeshipEnable
            val switchText =
                    if (trusteeshipEnable) {
                        R.string.account_keystore_state_open_text
                    } else {
                        R.string.account_keystore_state_close_text
                    }
            binding.keySwitch.text = itemView.context.getString(switchText)
            binding.keySwitch.setOnCheckedChangeListener { _, isChecked ->
                val privateKey = getItem(adapterPosition)
                onSwitchChanged.invoke(privateKey, isChecked)
            }
            if (trusteeshipEnable) {
                refreshPrivateKey(context, key)
            } else {
                // Clears any key text left from a previous bind when the key is hidden.
                binding.privateKeyText.text = ""
            }
            binding.privateKeyLabel.visibility = if (trusteeshipEnable) View.VISIBLE else View.GONE
            binding.privateKeyText.visibility = if (trusteeshipEnable) View.VISIBLE else View.GONE
        }

        /**
         * Appends one space after the address and covers just that character with the icon. For
         * example, a 4-character address gives the range [4, 5), so only the icon is tappable.
         */
        private fun refreshAddress(context: Context, privateKey: NftKey) {
            val ssb = SpannableStringBuilder()
            val address = privateKey.address
            ssb.append(address)
                    .append(" ")
                    .setSpan(ImageSpan(context, R.drawable.icon_nft_copy3), address.length,
                            address.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val normalTextColor = Color.parseColor("#C9C9C9")
            val pressBgColor =
                    ContextCompat.getColor(context, android.R.color.transparent)
            // 设置一个点击的样式。
            val copySpan =
                    object : QMUITouchableSpan(normalTextColor, normalTextColor, pressBgColor,
                            pressBgColor) {
                        override fun onSpanClick(widget: View) {
                            copy(widget.context, address)
                        }
                    }
            // The touchable span uses the same one-character range as the `ImageSpan`, so only a
            // tap on the icon copies; the address itself is not a click target.
            ssb.setSpan(copySpan, address.length, address.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.addressText.setMovementMethodDefault()
            binding.addressText.setText(ssb)
        }

        private fun refreshPrivateKey(context: Context, privateKey: NftKey) {
            val ssb = SpannableStringBuilder()
            // A null private key becomes empty text, so the icon and copy span cover [0, 1), the
            // lone space, and a tap copies an empty string.
            val privKey = privateKey.privateKey ?: ""
            ssb.append(privKey)
                    .append(" ")
                    .setSpan(ImageSpan(context, R.drawable.icon_nft_copy3), privKey.length,
                            privKey.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val normalTextColor = Color.parseColor("#C9C9C9")
            val pressBgColor =
                    ContextCompat.getColor(context, android.R.color.transparent)
            // 设置一个点击的样式。
            val copySpan =
                    object : QMUITouchableSpan(normalTextColor, normalTextColor, pressBgColor,
                            pressBgColor) {
                        override fun onSpanClick(widget: View) {
                            copy(widget.context, privKey)
                        }
                    }
            ssb.setSpan(copySpan, privKey.length, privKey.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.privateKeyText.setMovementMethodDefault()
            binding.privateKeyText.setText(ssb)
        }
    }


    /**
     * Holder for rows whose `enable` is not 1: it shows only the title and the copyable address,
     * with no switch or private key.
     */
    inner class ViewHolderUnabled(parent: ViewGroup) :
            RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.item_private_manage_unabled, parent, false)) {

        private val binding = ItemPrivateManageUnabledBinding.bind(itemView)

        init {
            binding.addressText.setOnClickListener {
            }
        }

        fun bindTo(key: NftKey) {
            binding.titleLabel.text = key.name

            val context = itemView.context
            refreshAddress(context, key)
        }

        /**
         * Same address-plus-icon construction as the enabled holder, so the copy range again
         * starts at `address.length`.
         */
        private fun refreshAddress(context: Context, privateKey: NftKey) {
            val ssb = SpannableStringBuilder()
            val address = privateKey.address
            ssb.append(address)
                    .append(" ")
                    .setSpan(ImageSpan(context, R.drawable.icon_nft_copy3), address.length,
                            address.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val normalTextColor = Color.parseColor("#C9C9C9")
            val pressBgColor =
                    ContextCompat.getColor(context, android.R.color.transparent)
            // 设置一个点击的样式。
            val copySpan =
                    object : QMUITouchableSpan(normalTextColor, normalTextColor, pressBgColor,
                            pressBgColor) {
                        override fun onSpanClick(widget: View) {
                            copy(widget.context, address)
                        }
                    }
            ssb.setSpan(copySpan, address.length, address.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.addressText.setMovementMethodDefault()
            binding.addressText.setText(ssb)
        }
    }

    /**
     * Shared by every copy span: it replaces the primary clip with a plain-text clip of `text` and
     * shows a short toast.
     */
    fun copy(context: Context, text: String) {
        val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData: ClipData = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clipData)
        ToastUtils.showShort(R.string.product_block_chain_copy)
    }
}
