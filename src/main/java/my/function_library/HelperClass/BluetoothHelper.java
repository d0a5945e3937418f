/*
 * Holds one lazily created instance with no behaviour yet; the private constructor forces callers
 * to go through getSington.
 */
package my.function_library.HelperClass;

/**
 * <p>Title: BluetoothHelper.java</p>
 * <p>Description: 蓝牙辅助类</p>
 */
public class BluetoothHelper {

    private BluetoothHelper() {

    }

    private static BluetoothHelper mBluetoothHelper;

    public static BluetoothHelper getSington() {
        if (mBluetoothHelper == null)
            mBluetoothHelper = new BluetoothHelper();
        return mBluetoothHelper;
    }
}
