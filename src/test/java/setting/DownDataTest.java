/*
 * Tests the settings download screen: switches choose data sets, tv_xz fetches them from the test
 * server, and each local table is compared with the row count of the matching server table. paths
 * reads the server's REQUEST log to see which endpoints were called, and rows counts a server
 * table. Other tests cover an empty choice, a refused download after the stored token is replaced,
 * and a manager writing through a database handle set from outside.
 */
package setting;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import model.Department_Nurse;
import model.Employee;
import model.Ns_App_Param;
import model.Ns_Checkcode;
import model.Ns_Qc_Qccode;
import model.Sattype;
import model.Scheduling;
import model.Scheduling_Group;
import model.Scheduling_People;
import modelManager.Department_Nurse_Manager;
import modelManager.Employee_Manager;
import modelManager.Ns_App_Param_Manager;
import modelManager.Ns_Checkcode_Manager;
import modelManager.Ns_Qc_Qccode_Manager;
import modelManager.Sattype_Manager;
import modelManager.Scheduling_Group_Manager;
import modelManager.Scheduling_Manager;
import modelManager.Scheduling_People_Manager;
import my.function_library.HelperClass.HelperManager;
import testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DownDataTest extends AppTest {

    /**
     * Each of these switches adds one chosen data set, so checking all of them makes the count
     * label read "共选择了7项".
     */
    private static final int[] SWITCHES = {R.id.s_zgdasj, R.id.s_pbsj, R.id.s_hldysj, R.id.s_zljcxgsj,
            R.id.s_myddcxgsj, R.id.s_hcdjcsj, R.id.s_param};

    @Test
    public void everyChosenItemIsFetchedAndReplacesItsLocalTables() {
        DownData_Activity down = openDownData();
        assertEquals("共选择了0项", countText(down));
        for (int id : SWITCHES) {
            ((CompoundButton) down.findViewById(id)).setChecked(true);
        }
        assertEquals("共选择了7项", countText(down));

        // The download runs on network threads; waitFor idles the looper until the success
        // snackbar shows.
        click(down, R.id.tv_xz);
        waitFor(() -> "下载成功！".equals(snackbar(down)));

        assertEquals(rows("PUB_EMPLOYEE"), Employee_Manager.getSington().queryList(Employee.class).size());
        assertEquals(13, Scheduling_Manager.getSington().queryList(Scheduling.class).size()); // admin's groups' shifts
        assertEquals(rows("HR_SCHEDULING_PEOPLE"), Scheduling_People_Manager.getSington().queryList(Scheduling_People.class).size());
        assertEquals(rows("HR_SCHEDULING_GROUP"), Scheduling_Group_Manager.getSington().queryList(Scheduling_Group.class).size());
        assertEquals(rows("PUB_DEPARTMENT_NURSE"), Department_Nurse_Manager.getSington().queryList(Department_Nurse.class).size());
        assertEquals(rows("HR_NS_CHECKCODE"), Ns_Checkcode_Manager.getSington().queryList(Ns_Checkcode.class).size());
        assertEquals(rows("HR_SATTYPE"), Sattype_Manager.getSington().queryList(Sattype.class).size());
        assertEquals(rows("NS_QC_QCCODE"), Ns_Qc_Qccode_Manager.getSington().queryList(Ns_Qc_Qccode.class).size());
        assertNull(Ns_Qc_Qccode_Manager.getSington().load("Q0101", Ns_Qc_Qccode.class).VAL_POSITION); // no ordered place
        assertEquals(rows("HR_NS_APP_PARAM"), Ns_App_Param_Manager.getSington().queryList(Ns_App_Param.class).size());
        // containsAll ignores order and any other calls, such as the login call.
        assertTrue(paths().containsAll(Arrays.asList("getemployee", "getscheduling", "getdepartment",
                "getqcdata", "getsadata", "GetCheckList", "GetParam")));
    }

    @Test
    public void withNothingChosenItAsksForAChoiceAndFetchesNothing() {
        DownData_Activity down = openDownData();
        CompoundButton param = down.findViewById(R.id.s_param);
        // Checking and then unchecking the switch shows that the count drops back to 0.
        param.setChecked(true);
        param.setChecked(false);
        assertEquals("共选择了0项", countText(down));
        click(down, R.id.tv_xz);
        ShadowLooper.idleMainLooper();
        assertEquals("请先选择项", snackbar(down));
        // The request log holds only the login call, so nothing was fetched.
        assertEquals(Collections.singletonList("login"), paths());
    }

    @Test
    public void aRefusedDownloadShowsWhyAndKeepsTheStoredRows() {
        DownData_Activity down = openDownData();
        ((CompoundButton) down.findViewById(R.id.s_zgdasj)).setChecked(true);
        ((CompoundButton) down.findViewById(R.id.s_param)).setChecked(true);
        // A first successful download stores rows that the refused download must leave in place.
        click(down, R.id.tv_xz);
        waitFor(() -> "下载成功！".equals(snackbar(down)));

        // Overwriting the stored token makes the server refuse the next call.
        HelperManager.getAppConfigHelper().putData("token", "expired");
        click(down, R.id.tv_xz);
        // The screen names the failed data set in a snackbar, while the server's message shows as
        // a toast.
        waitFor(() -> "职工档案数据下载失败！".equals(snackbar(down))
                && "系统提示：登录已失效,请重新登录!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(rows("PUB_EMPLOYEE"), Employee_Manager.getSington().queryList(Employee.class).size());
        assertEquals(rows("HR_NS_APP_PARAM"), Ns_App_Param_Manager.getSington().queryList(Ns_App_Param.class).size());
    }

    @Test
    public void aBatchInsertLeavesADatabaseSetForSharedWritesOpen() {
        Employee_Manager manager = Employee_Manager.getSington();
        // The manager is given its own writable database, so batch and single inserts share one
        // handle.
        manager.setWritableDatabase(manager.getWritableDatabase());
        try {
            Employee first = new Employee(), second = new Employee();
            first.EMP_ID = "E1";
            second.EMP_ID = "E2";
            // The batch insert returns the number of rows written, 1 here; the single insert
            // returns -1 only on failure.
            assertEquals(1, manager.insert(Collections.singletonList(first)));
            assertTrue(manager.insert(second) != -1);
        } finally {
            // Resetting to null in finally keeps later calls off the shared handle even when an
            // assertion fails.
            manager.setWritableDatabase(null);
        }
        assertEquals(2, manager.queryList(Employee.class).size());
    }

    // ------------------------------------------------------------------ helpers

    private DownData_Activity openDownData() {
        return (DownData_Activity) openFromSettings(login("admin", "123456"), R.id.ll_xzsj);
    }

    private static String countText(DownData_Activity down) {
        // The count label changes through posted updates, so the looper is idled before reading
        // the second child of ll_main.
        ShadowLooper.idleMainLooper();
        return ((TextView) ((ViewGroup) down.findViewById(R.id.ll_main)).getChildAt(1)).getText().toString();
    }

    private int rows(String table) {
        return server.rows(table).size();
    }

    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        // Each REQUEST row holds the PATH of one call, logged in arrival order.
        for (Map<String, Object> r : server.rows("REQUEST")) {
            paths.add((String) r.get("PATH"));
        }
        return paths;
    }
}
