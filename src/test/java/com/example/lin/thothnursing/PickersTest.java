/*
 * Drives four picker screens the way a user would and checks what each one hands back to its
 * caller: the people search, the department picker in its three modes, the dictionary item picker
 * and the plain list picker. Each test opens a screen with an Intent carrying its mode extras,
 * taps a row through the static tap helper, then reads the result code and the serializable extra
 * from the finished screen's shadow. The list, row and tap helpers are package-static so
 * VerificationSheetTest reuses them, and list populates the ListView before any row or click is
 * used.
 */
package com.example.lin.thothnursing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import model.Department_Nurse;
import model.Dictionary_Item;
import model.Drop_Down_Item;
import model.Employee;
import model.Ns_Department;
import model.Satdept;
import my.function_library.HelperClass.HelperManager;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PickersTest extends AppTest {

    @Test
    public void peoplePickerHandsBackTheTappedEmployeeOfTheSearch() {
        loginAndDownload(R.id.s_zgdasj);
        People_Activity people = open(People_Activity.class,
                new Intent().putExtra("title", "选择").putExtra("type", "NS_CHECKER_NAME"));
        // The keyword is typed before the tap, so position 0 below is the first match of the
        // search, not the first row of the full list.
        type(people, R.id.et_keyword, "zl");
        assertEquals("选择", text(people, R.id.Title_TextView));
        assertEquals(View.VISIBLE, people.findViewById(R.id.iv_back).getVisibility());

        tap(people, R.id.lv_txl, 0);
        // A tap alone closes the picker with RESULT_OK; no confirm button is involved, and the
        // chosen employee comes back as a Serializable extra under "employee".
        assertTrue(people.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(people).getResultCode());
        Employee employee = (Employee) shadowOf(people).getResultIntent().getSerializableExtra("employee");
        assertEquals("张丽", employee.EMP_NAME);
        assertEquals("E003", employee.EMP_ID);
    }

    @Test
    public void departmentPickerListsAndHandsBackTheRowOfEachMode() {
        loginAndDownload(R.id.s_hldysj, R.id.s_zljcxgsj, R.id.s_myddcxgsj);

        // In NS_DEPARTMENT mode the screen lists wards for the given type_id, and the returned
        // department carries the S02 passed in through the Intent.
        Department_Activity ward = open(Department_Activity.class, new Intent().putExtra("title", "选择病区")
                .putExtra("type", "NS_DEPARTMENT").putExtra("type_id", "01").putExtra("stanard_id", "S02"));
        // Two wards match type 01 here.
        assertEquals(2, list(ward, R.id.lv_dept).getAdapter().getCount());
        tap(ward, R.id.lv_dept, 0);
        Ns_Department department = (Ns_Department) shadowOf(ward).getResultIntent().getSerializableExtra("department");
        assertEquals("内科一病区", department.DEPT_NAME);
        assertEquals("S02", department.STANDARD_ID);

        // SAT_DEPARTMENT mode needs no title extra; the keyword narrows the list to a single row,
        // whose TYPE_ID echoes the T02 passed in.
        Department_Activity sat = open(Department_Activity.class, new Intent().putExtra("type", "SAT_DEPARTMENT").putExtra("type_id", "T02"));
        type(sat, R.id.et_keyword, "儿科");
        assertEquals(1, list(sat, R.id.lv_dept).getAdapter().getCount());
        tap(sat, R.id.lv_dept, 0);
        Satdept satdept = (Satdept) shadowOf(sat).getResultIntent().getSerializableExtra("department");
        assertEquals("D03", satdept.DEPT_ID);
        assertEquals("T02", satdept.TYPE_ID);

        // DEPARTMENT_NURSE mode takes no filter extras and lists three rows, so position 2 is the
        // last one.
        Department_Activity nurse = open(Department_Activity.class, new Intent().putExtra("type", "DEPARTMENT_NURSE"));
        assertEquals(3, list(nurse, R.id.lv_dept).getAdapter().getCount());
        tap(nurse, R.id.lv_dept, 2);
        Department_Nurse nursing = (Department_Nurse) shadowOf(nurse).getResultIntent().getSerializableExtra("department");
        assertEquals("外科一病区", nursing.DEPT_NAME);
        assertEquals(Activity.RESULT_OK, shadowOf(nurse).getResultCode());
    }

    @Test
    public void dictionaryPickerHandsBackTheTappedItemOfItsDictionary() {
        loginAndDownload(R.id.s_zljcxgsj);
        // dict_id chooses which dictionary is listed; this one has three items, and position 1 is
        // the second.
        SelectDictionaryItem_Activity picker = open(SelectDictionaryItem_Activity.class, new Intent().putExtra("dict_id", "019023"));
        assertEquals(3, list(picker, R.id.lv_content).getAdapter().getCount());
        tap(picker, R.id.lv_content, 1);
        Dictionary_Item item = (Dictionary_Item) shadowOf(picker).getResultIntent().getSerializableExtra("dictionary_item");
        assertEquals("前夜(18:00-24:00)", item.ITEM_NAME);
    }

    @Test
    public void listPickerMarksTheCurrentChoiceAndHandsBackTheTappedOne() {
        // The list picker gets its rows as a string made by the entity helper and the current
        // choice as an item whose VALUE alone is set.
        List<Drop_Down_Item> items = new ArrayList<>();
        items.add(item("1", "未处理"));
        items.add(item("2", "已解决"));
        SetInformationByList_Activity picker = open(SetInformationByList_Activity.class, new Intent()
                .putExtra("select_item", item("2", null)).putExtra("data", HelperManager.getEntityHelper().toString(items)));
        ListView list = list(picker, R.id.Data_ListView);
        // The tick follows VALUE only: the passed choice has a null TEXT, yet the row with VALUE
        // "2" (position 1) is ticked and row 0 is not.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_correct).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_correct).getVisibility());

        // Tapping row 0 returns the full item from the list, text included, not the partial item
        // that was passed in.
        tap(picker, R.id.Data_ListView, 0);
        Drop_Down_Item chosen = (Drop_Down_Item) shadowOf(picker).getResultIntent().getSerializableExtra("select_item");
        assertEquals("未处理", chosen.TEXT);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    /**
     * Builds a drop-down item from a value and a display text, either of which may be null.
     */
    private static Drop_Down_Item item(String value, String text) {
        Drop_Down_Item item = new Drop_Down_Item();
        item.VALUE = value;
        item.TEXT = text;
        return item;
    }

    /**
     * Finds the ListView and has its shadow populate the child views from the adapter, so counts,
     * rows and clicks work without a real layout pass.
     */
    static ListView list(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        shadowOf(list).populateItems();
        return list;
    }

    /**
     * Builds a fresh view for the position with no recycled view, so it shows that position's
     * bound state even if it is not a visible child.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Clicks the row with its view, position and the adapter's item id, the same arguments a real
     * tap hands the item-click listener.
     */
    static void tap(Activity screen, int id, int position) {
        ListView list = list(screen, id);
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
    }
}
