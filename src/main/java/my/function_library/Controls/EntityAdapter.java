/*
 * Feeds a ListView from a list of entities. getView reuses a recycled row or creates one, either
 * through OnCreateViewListener or by inflating the layout id. It then passes the row's position,
 * item and view to OnBindDataToViewListener. The list is shared with callers through getData and
 * setData, and getHeight reuses getView to add up row heights. No method here calls
 * notifyDataSetChanged, so callers announce list changes themselves.
 */
package my.function_library.Controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.LinkedList;
import java.util.List;

/**
 * 实体列表适配器：每行由布局(或OnCreateViewListener)创建，由OnBindDataToViewListener绑定数据。
 * The adapter never sets a row view's tag, so callers may keep their binding there.
 */
public class EntityAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mData;
    private int mResource;
    private OnBindDataToViewListener mOnBindDataToViewListener;
    private OnCreateViewListener mOnCreateViewListener;

    /**
     * @param context  上下文
     * @param data     数据，为null时为空列表
     * @param resource 行布局
     * @param listener 绑定数据监听
     */
    public EntityAdapter(Context context, List<T> data, int resource, OnBindDataToViewListener listener) {
        // The listener may be null; rows are then created but never bound.
        mContext = context;
        mResource = resource;
        mOnBindDataToViewListener = listener;
        setData(data);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * 位置超出范围时返回null
     */
    @Override
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Row ids are just positions, so an id follows the position, not the item, when the list
     * changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is bound again as it is. Only a missing view is created, and the
        // creation listener takes precedence over plain inflation.
        View view = convertView;
        if (view == null) {
            if (mOnCreateViewListener != null) {
                view = mOnCreateViewListener.createView(position, parent, mResource);
            } else {
                view = LayoutInflater.from(mContext).inflate(mResource, parent, false);
            }
        }
        if (mOnBindDataToViewListener != null) {
            // getItem yields null for a position outside the list, so the listener can receive
            // null data.
            mOnBindDataToViewListener.OnBindDataToView(position, getItem(position), view);
        }
        return view;
    }

    /**
     * 获取数据(即适配器使用的列表本身)
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * 设置数据，列表本身被使用(不复制)；null时为空列表
     */
    public void setData(List<T> data) {
        mData = data == null ? new LinkedList<T>() : data;
    }

    /**
     * 添加一条数据
     */
    public void addData(T item) {
        mData.add(item);
    }

    /**
     * 所有行的总高度(含分隔线)，用于让ListView显示全部行
     *
     * @param listView 所在的ListView
     * @return 高度(px)
     */
    public int getHeight(ListView listView) {
        int totalHeight = 0;
        // Rows wrap to the list's width when it is known; before layout they are measured
        // unbounded.
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Example: three rows measuring 40, 50 and 40 px with a 2 px divider give 130 + 2 × 2 =
        // 134. A single row adds no divider, and an empty list gives 0.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            // Passing null builds a fresh row each time, so the bind listener runs once per row
            // while measuring.
            View item = getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        if (count > 1) {
            totalHeight += listView.getDividerHeight() * (count - 1);
        }
        return totalHeight;
    }

    /**
     * Affects only rows created after the call; rows that already exist are kept as they are.
     */
    public void setOnCreateViewListener(OnCreateViewListener listener) {
        mOnCreateViewListener = listener;
    }

    /**
     * 绑定数据到行视图
     */
    public interface OnBindDataToViewListener {
        void OnBindDataToView(int position, Object data, View view);
    }

    /**
     * 创建行视图
     */
    public interface OnCreateViewListener {
        View createView(int position, ViewGroup parent, int layoutId);
    }
}
