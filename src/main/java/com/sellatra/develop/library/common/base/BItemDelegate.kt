/*
 * Base delegate for a multitype RecyclerView adapter. onCreateViewHolder inflates the data-binding
 * layout given by layoutId and wraps the binding in a holder. onBindViewHolder installs a click
 * handler that forwards to whichever listeners are set, then passes control to the subclass's
 * onBindView. Each constructor sets one listener kind, and the public fields allow others to be
 * added.
 */
package com.sellatra.develop.library.common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

/**
 * RecyclerView Item 代理类
 */
abstract class BItemDelegate<T, VDB : ViewDataBinding> : ItemViewDelegate<T, BItemDelegate.BItemHolder<VDB>> {
    constructor()
    constructor(listener: BItemListener<T>) {
        mItemListener = listener
    }

    constructor(listener: BItemPListener<T>) {
        mItemPListener = listener
    }

    constructor(listener: BItemActionListener<T>) {
        mItemActionListener = listener
    }

    /**
     * Assigned in onCreateViewHolder, so reading it before any holder has been created throws.
     */
    lateinit var mContext: Context
    var mItemActionListener: BItemActionListener<T>? = null
    var mItemListener: BItemListener<T>? = null
    var mItemPListener: BItemPListener<T>? = null

    abstract fun layoutId(): Int
    override fun onBindViewHolder(holder: BItemHolder<VDB>, item: T) {
        // The handler is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            mItemListener?.onClick(item)
            // The position is looked up when the click happens, not when the item is bound.
            mItemPListener?.onClick(item, getPosition(holder))
            mItemActionListener?.onClick(item, getPosition(holder), ATION_NORMAL)
        }
        onBindView(holder, item)
    }

    abstract fun onBindView(holder: BItemHolder<VDB>, item: T)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BItemHolder<VDB> {
        mContext = context
        // attachToParent is false because the RecyclerView attaches the item view itself.
        val binding: VDB = DataBindingUtil.inflate(
                LayoutInflater.from(context), layoutId(), parent, false
        )
        return BItemHolder(binding)
    }

    interface BItemListener<T> {
        fun onClick(item: T)
    }

    interface BItemPListener<T> {
        fun onClick(item: T, position: Int)
    }

    interface BItemActionListener<T> {
        fun onClick(item: T, position: Int, action: Int)
    }

    class BItemHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    /**
     * These are action codes for BItemActionListener's third argument; the base click handler
     * always sends ATION_NORMAL.
     */
    companion object {
        // 正常点击
        val ATION_NORMAL = 0
        // 删除按钮
        val ATION_DELETE = 1
        // 修改按钮
        val ATION_UPDATE = 2
        // 其它扩展
        val ATION_OTHER = 3
    }
}
