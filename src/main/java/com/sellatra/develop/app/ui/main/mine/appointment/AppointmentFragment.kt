/*
 * Shows a paged list of appointment records for one status taken from the fragment arguments, and
 * lets the user select and delete records in edit mode. Loads go through InfoViewModel, and
 * results return in onModelRefresh keyed by type: list pages replace or extend mItems, and a
 * finished removal reloads page 1. In edit mode taps toggle items in selectList; the delete bar
 * sends their ids and posts an event that the hosting activity answers with onChangeEdit(false).
 */
package com.sellatra.develop.app.ui.main.mine.appointment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.FragmentAppointmentBinding
import com.sellatra.develop.app.request.bean.Appointment
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.base.BVMFragment
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMStr

import kotlinx.android.synthetic.main.fragment_appointment.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 约车记录 Fragment
 */
class AppointmentFragment: BVMFragment<InfoViewModel>() {
    /** 是否处于编辑状态 */
    private var isEdit: Boolean = false
    /** 当前类型 */
    private var mTripStatus: Int = 0
    /** 加载页码 */
    private var mPage: Int = 1
    /** 适配器 */
    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    /**
     * The adapter holds this same list instance, so it is changed in place and followed by a
     * notify instead of being reassigned.
     */
    private val mItems = arrayListOf<Appointment>()
    /**
     * Items tapped in edit mode; each one added also gets isSelected set.
     */
    private val selectList = mutableListOf<Appointment>()

    companion object {
        private const val tripStatus = "tripStatus"

        fun newInstance(status: Int): AppointmentFragment {
            val fragment = AppointmentFragment()

            val bundle = Bundle()
            // Kept in the arguments Bundle so the status survives the fragment being recreated.
            bundle.putInt(tripStatus, status)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_appointment
    }

    override fun initData() {
        // Bundle.getInt gives 0 for a missing key, so the fallback 1 applies only when arguments
        // is null.
        mTripStatus = arguments?.getInt(tripStatus) ?: 1
        mViewModel.getAppointmentList(mTripStatus)
    }

    override fun initUI() {
        super.initUI()

        (mBinding as FragmentAppointmentBinding).viewModel = mViewModel

        initRecyclerView()

        appointmentDeleteLL.setOnClickListener { onRemoveAppointment() }
    }

    /** 初始化列表 */
    private fun initRecyclerView() {
        // 注册ItemView和点击事件
        mAdapter.register(Appointment::class.java, AppointmentItemDelegate(object : BItemDelegate.BItemListener<Appointment> {

            override fun onClick(data: Appointment) {
                if (isEdit) {
                    // A tap toggles: the first selects and counts the item, a second deselects it;
                    // with two items selected the label reads 删除 (2). Outside edit mode taps do
                    // nothing.
                    if (!selectList.contains(data)) {
                        data.isSelected = true
                        selectList.add(data)
                    } else {
                        data.isSelected = false
                        selectList.remove(data)
                    }
                    mAdapter.notifyDataSetChanged()
                    appointmentDeleteTV.text = "删除 (${selectList.size})"
                }
            }
        }))

        mAdapter.items = mItems

        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        // 下拉刷新
        refreshLayout.setOnRefreshListener {
            // Resetting the page makes onModelRefresh clear the old items before adding the reply.
            mPage = 1
            mViewModel.getAppointmentList(mTripStatus)
        }

        // 上拉加载
        refreshLayout.setOnLoadMoreListener {
            // The page is bumped before the request; a failed load gives it back in onModelRefresh.
            mViewModel.getAppointmentList(mTripStatus, ++mPage)
        }

    }

    /** 点击删除Btn删除约车记录 */
    private fun onRemoveAppointment() {
        if(selectList.isEmpty()){
            toast("请选择要删除的记录")
            return
        }
        // 循环得到一个String类型的ids
        val ids = VMStr.listToStr(selectList.map { it.id }, ",") ?: ""
        mViewModel.removeAppointments(ids)
        // The selection is cleared before the request finishes; the items' isSelected flags are
        // reset only when the posted event leads back to onChangeEdit(false).
        selectList.clear()
        appointmentDeleteTV.text = "删除 (${selectList.size})"
        LDEventBus.post("eventNotifyAppointment", "0")
    }

    /** 切换管理状态 */
     fun onChangeEdit(edit: Boolean) {
        isEdit = edit
        // Entering or leaving edit mode always discards the previous selection and resets the
        // counter.
        selectList.clear()
        appointmentDeleteTV.text = "删除 (${selectList.size})"
        if (isEdit) {
             val temp = ArrayList<Appointment>(mItems.size)
             // Every item gets the new isEdit flag and loses its selection; the delegate reads
             // these flags for the checkbox, and mItems stays the instance the adapter holds.
             mItems.forEach { item ->
                 item.isEdit = true
                 item.isSelected = false
                 temp.add(item)
             }
             mItems.clear()
             mItems.addAll(temp)
             mAdapter.notifyDataSetChanged()

            appointmentDeleteLL.visibility = View.VISIBLE
        } else {
             val temp = ArrayList<Appointment>(mItems.size)
             mItems.forEach { item ->
                 item.isEdit = false
                 item.isSelected = false
                 temp.add(item)
             }
             mItems.clear()
             mItems.addAll(temp)
             mAdapter.notifyDataSetChanged()

            appointmentDeleteLL.visibility = View.GONE
        }
    }

    /** ViewModel事件回调 */
    override fun onModelLoading(model: BViewModel.UIModel) {
        // Stops both indicators once loading ends, whichever one started it.
        if (!model.isLoading) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        when(model.type) {
            "appointmentList" -> {
                // A failed load-more gives its page back, so the next one asks for that page again.
                if (model.error != null) { if (mPage > 1) mPage--; return }
                // 刷新列表数据时先清空列表数据
                if (mPage == 1) {
                    // Page 1 replaces the list and later pages append, so a refresh then page 2
                    // shows both pages in order.
                    mItems.clear()
                }
                // 添加到列表数据集
                model.data?.let { set ->
                    val temp = set as MutableList<Appointment>
                    // Null data adds nothing, but the adapter is still notified.
                    mItems.addAll(temp)
                }
                mAdapter.notifyDataSetChanged()
            }
            // the deleted records leave the list: reload the first page
            "removeAppointments" -> { mPage = 1; mViewModel.getAppointmentList(mTripStatus) }
        }
    }

    override fun initVM(): InfoViewModel {
        return getViewModel(InfoViewModel::class)
    }

}
