/*
 * Lists the collection entries of one DigitalOrder passed in the launching intent, without a view
 * model. The extra_from value chosen at launch decides what a tap does. In from_coin mode the
 * tapped position indexes the order's comma-separated digitalCollectionNos and opens that item's
 * detail page. In any other mode it opens MyDigitalOrderActivity for the same order at that
 * position.
 */
package com.caldebex.photon.digitalcollection.view.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldebex.photon.databinding.ActivitySubOrderlistLayoutBinding
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrder
import com.caldebex.photon.digitalcollection.view.passon.PersonDigitalDetailActivity
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.nft.base.BaseViewModel

class MySubOrderListActivity : BaseMVVMActivity<BaseViewModel>() {

    companion object {
        private const val from_order = "from_order"

        const val from_coin = "from_coin"

        public const val extra_data = "extra_data";

        public const val extra_from = "extra_from";

        @JvmStatic
        fun launch(context: Context?, data: DigitalOrder?, from: String = from_order) {
            context?.apply {
                this.let {
                    val intent = Intent(context, MySubOrderListActivity::class.java)
                    intent.putExtra(extra_data, data)
                    intent.putExtra(extra_from, from)
                    context.startActivity(intent)
                }
            }
        }
    }

    lateinit var mBinding: ActivitySubOrderlistLayoutBinding;

    /**
     * Set in initView from the intent. A missing extra becomes an empty string, which behaves like
     * from_order.
     */
    lateinit var fromStr: String;

    /**
     * Returning null means this screen works from intent extras only.
     */
    override fun createViewModel(): BaseViewModel? {
        return null;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySubOrderlistLayoutBinding.inflate(layoutInflater);
        setContentView(mBinding.root);
        initView();
    }

    private fun initView() {
        val data = intent.getParcelableExtra<DigitalOrder>(extra_data)
        fromStr = intent.getStringExtra(extra_from) ?: "";
        mBinding.appbarLayoutNoShadow.backButton.setOnClickListener {
            onBackPressed();
        }
        mBinding.recyclerOrder.apply {
            layoutManager = LinearLayoutManager(this@MySubOrderListActivity)
            val adapter = DigitalMySubOrderAdapter()
            setAdapter(adapter)
            adapter.setOnItemClickListener { adapter, view, position ->
                //去作品详情
                if (from_coin == fromStr) {
                    // For an order whose numbers are "a,b", positions 0 and 1 open a detail page;
                    // position 2 fails the check below and the tap is ignored.
                    val chapterNos = data?.digitalCollectionNos?.split(",");
                    // 数据越界检测
                    if (position < (chapterNos?.size ?: 0) && position > -1) {
                        PersonDigitalDetailActivity.launchPersonDetail(
                            view.context,
                            chapterNos?.get(position)
                        )
                    }
                } else {
                    MyDigitalOrderActivity.launch(
                        this@MySubOrderListActivity,
                        data,
                        position = position
                    );
                }

            }
            // If the intent lacked an order, a null list is passed and the adapter starts with no
            // rows.
            adapter.setNewData(data?.accountDigitalCollectionVos)
        }

    }
}
