/*
 * Builds fixed TEXT/VALUE option lists for three dropdowns and finds an option's position by its
 * VALUE. Each getter creates its list on the first call and returns that same shared instance
 * afterwards. clear() drops all three lists, so the next getter call rebuilds its list.
 * indexOf(String) wraps the value in a temporary item and delegates to indexOf(Drop_Down_Item,
 * ...), which matches on VALUE alone.
 */
package utils;

import java.util.LinkedList;

import model.Drop_Down_Item;

public class DropDownSources {
    private static LinkedList<Drop_Down_Item> mDorrodexLylx;//隐患来源类型
    private static LinkedList<Drop_Down_Item> mDorrodexJcjb;//隐患检查级别
    private static LinkedList<Drop_Down_Item> mDorrodexStates;//隐患状态


    /**
     * 隐患状态
     * @return
     */
    public  static LinkedList<Drop_Down_Item> getDorrodexStates()
    {
        // The list is built once; any changes a caller makes to the returned list persist until
        // clear().
        if(mDorrodexStates==null)
        {
            mDorrodexStates=new LinkedList<Drop_Down_Item>();
            {
                Drop_Down_Item item = new Drop_Down_Item();
                item.TEXT = "未处理";
                item.VALUE = "0";
                mDorrodexStates.add(item);
            }
            {
                Drop_Down_Item item = new Drop_Down_Item();
                item.TEXT = "处理中";
                item.VALUE = "1";
                mDorrodexStates.add(item);
            }
            {
                Drop_Down_Item item = new Drop_Down_Item();
                item.TEXT = "已解决";
                item.VALUE = "2";
                mDorrodexStates.add(item);
            }
            {
                Drop_Down_Item item = new Drop_Down_Item();
                item.TEXT = "已忽略";
                // List order is not numeric order: the entries run 0, 1, 2, -1, so indexOf("-1",
                // states) returns 3.
                item.VALUE = "-1";
                mDorrodexStates.add(item);
            }
        }
        return mDorrodexStates;
    }

    /**
     * 隐患检查级别
     * @return
     */
    public  static LinkedList<Drop_Down_Item> getDorrodexJcjb()
    {
        if(mDorrodexJcjb==null)
        {
            mDorrodexJcjb=new LinkedList<Drop_Down_Item>();
            {
                Drop_Down_Item item = new Drop_Down_Item();
                item.TEXT = "抽查";
                item.VALUE = "0";
                mDorrodexJcjb.add(item);
            }
            {
                Drop_Down_Item item = new Drop_Down_Item();
                item.TEXT = "自查";
                item.VALUE = "1";
                mDorrodexJcjb.add(item);
            }
            {
                Drop_Down_Item item = new Drop_Down_Item();
                item.TEXT = "院查";
                item.VALUE = "2";
                mDorrodexJcjb.add(item);
            }
        }
        return mDorrodexJcjb;
    }
    /**
     * 隐患来源类型
     * @return
     */
    public  static LinkedList<Drop_Down_Item> getDorrodexLylx()
    {
        if(mDorrodexLylx==null)
        {
            mDorrodexLylx=new LinkedList<Drop_Down_Item>();
            {
                Drop_Down_Item item = new Drop_Down_Item();
                item.TEXT = "质量检查";
                item.VALUE = "1";
                mDorrodexLylx.add(item);
            }
        }
        return mDorrodexLylx;
    }

    /**
     * Only nulls the cached lists; lists already handed out keep their entries.
     */
    public static void clear()
    {
        mDorrodexLylx=null;
        mDorrodexJcjb=null;
        mDorrodexStates=null;
    }

    /**
     * Returns -1 when the item or list is null, or when nothing matches.
     */
    public static int indexOf(Drop_Down_Item item,LinkedList<Drop_Down_Item> list)
    {
        if(item==null||list==null)
        {
            return -1;
        }else
        {
            for(int i=0;i<list.size();i++)
            {
                // Returns the first entry whose non-null VALUE equals item.VALUE; e.g. VALUE "2"
                // in the check-level list gives 2, and an item with a null VALUE never matches.
                if(list.get(i).VALUE!=null&&list.get(i).VALUE.equals(item.VALUE))
                {
                    return i;
                }
            }
            return -1;
        }
    }

    public static int indexOf(String value,LinkedList<Drop_Down_Item> list)
    {
        if(value==null||list==null)
        {
            return -1;
        }else
        {
            // Only VALUE is set, since the delegate compares nothing else.
            Drop_Down_Item item=new Drop_Down_Item();
            item.VALUE=value;
            return indexOf(item,list);
        }
    }
}
