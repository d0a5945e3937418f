/*
 * Extends EntityAdapter for rows that are string maps. The parent creates or recycles the row
 * view, then getView copies each from column into the matching to view. It shows the group view
 * only where the group value differs from the previous row's. The parent is built without a bind
 * listener, so all binding happens here. The GroupAdapter listener runs last.
 */
package my.function_library.Controls;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * 分组列表适配器：from列的值显示到to控件中；
 * 分组控件(groupViewId)只在每组的第一行显示，内容为分组列(groupColumn)的值。
 * Rows of a group must be next to each other (the callers' SQL orders them so).
 */
public class GroupAdapter extends EntityAdapter<Map<String, String>> {
    private String[] mFrom;
    private int[] mTo;
    private String mGroupColumn;
    private int mGroupViewId;
    /**
     * This field is separate from the parent's listener, which stays null. It receives the row map
     * after the default binding is done.
     */
    private OnBindDataToViewListener mOnBindDataToViewListener;

    /**
     * @param context     上下文
     * @param data        数据，为null时为空列表
     * @param resource    行布局
     * @param from        列名
     * @param to          列值显示的控件ID，与from一一对应
     * @param groupColumn 分组列名
     * @param groupViewId 分组控件ID
     */
    public GroupAdapter(Context context, List<Map<String, String>> data, int resource, String[] from, int[] to,
                        String groupColumn, int groupViewId) {
        super(context, data, resource, null);
        mFrom = from;
        mTo = to;
        mGroupColumn = groupColumn;
        mGroupViewId = groupViewId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        List<Map<String, String>> data = getData();
        // Reads the list directly rather than through getItem, so position must lie within the
        // list.
        Map<String, String> row = data.get(position);

        // 绑定列值
        for (int i = 0; mFrom != null && mTo != null && i < mFrom.length && i < mTo.length; i++) {
            // Pairs stop at the shorter of from and to. Missing views and views that are not
            // TextViews are skipped, and a missing column shows as empty text.
            View target = view.findViewById(mTo[i]);
            if (target instanceof TextView) {
                String value = row.get(mFrom[i]);
                ((TextView) target).setText(value == null ? "" : value);
            }
        }

        // 分组控件只在每组的第一行显示
        View groupView = view.findViewById(mGroupViewId);
        if (groupView != null) {
            String group = row.get(mGroupColumn);
            // Example: group values A, A, B show A on row 0, hide the group view on row 1 and show
            // B on row 2. Consecutive null values count as one group, shown as empty text.
            boolean isFirst = position == 0
                    || !TextUtils.equals(group, data.get(position - 1).get(mGroupColumn));
            if (isFirst) {
                if (groupView instanceof TextView) {
                    ((TextView) groupView).setText(group == null ? "" : group);
                }
                groupView.setVisibility(View.VISIBLE);
            } else {
                groupView.setVisibility(View.GONE);
            }
        }

        if (mOnBindDataToViewListener != null) {
            mOnBindDataToViewListener.OnBindDataToView(position, row, view);
        }
        return view;
    }

    public void setOnBindDataToViewListener(OnBindDataToViewListener listener) {
        mOnBindDataToViewListener = listener;
    }

    /**
     * 默认绑定后调用，可对行视图做其它处理
     */
    public interface OnBindDataToViewListener {
        void OnBindDataToView(int position, Map<String, ?> data, View view);
    }
}
