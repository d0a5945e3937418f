package my.function_library.HelperClass;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;
import java.util.Set;

/**
 * <p>Title: FileHelper.java</p>
 * <p>Description: 文件辅助类，SharedPreferences存取与存储卡文件读写</p>
 * File errors are only printed, not reported through DefaultErrorListener, because the error
 * log itself is written through setData.
 */
public class FileHelper {

    private FileHelper() {

    }

    private static FileHelper mFileHelper;

    public static FileHelper getSington() {
        if (mFileHelper == null)
            mFileHelper = new FileHelper();
        return mFileHelper;
    }

    // ==================== SharedPreferences ====================

    /**
     * 存储数据(创建SharedPreferences文件)
     *
     * @param context 上下文
     * @param name    文件名
     * @param mode    模式
     * @param values  要存储的键值，为null时只创建文件
     * @return 是否成功
     */
    public boolean setDataToSharedPreferences(Context context, String name, int mode, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, mode).edit();
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
        }
        return editor.commit();
    }

    /**
     * 存储数据
     *
     * @param context 上下文
     * @param name    文件名
     * @param mode    模式
     * @param key     键
     * @param value   值
     * @return 是否成功
     */
    public boolean setDataToSharedPreferences(Context context, String name, int mode, String key, String value) {
        return context.getSharedPreferences(name, mode).edit().putString(key, value).commit();
    }

    /**
     * 存储数据
     *
     * @param context 上下文
     * @param name    文件名
     * @param mode    模式
     * @param key     键
     * @param values  值
     * @return 是否成功
     */
    public boolean setDataToSharedPreferences(Context context, String name, int mode, String key, Set<String> values) {
        return context.getSharedPreferences(name, mode).edit().putStringSet(key, values).commit();
    }

    /**
     * 清空数据
     */
    public boolean clearDataToSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode).edit().clear().commit();
    }

    /**
     * 删除数据
     */
    public boolean removeDataToSharedPreferences(Context context, String name, int mode, String key) {
        return context.getSharedPreferences(name, mode).edit().remove(key).commit();
    }

    /**
     * 读取数据
     *
     * @param defValue 不存在时的默认值
     */
    public String getDataToSharedPreferencesString(Context context, String name, int mode, String key, String defValue) {
        return context.getSharedPreferences(name, mode).getString(key, defValue);
    }

    /**
     * 读取数据
     *
     * @param defValues 不存在时的默认值
     */
    public Set<String> getDataToSharedPreferencesString(Context context, String name, int mode, String key, Set<String> defValues) {
        return context.getSharedPreferences(name, mode).getStringSet(key, defValues);
    }

    // ==================== 存储卡文件 ====================

    /**
     * 获取存储卡上的路径：应用的外部文件目录(没有时为外部存储根目录) + path
     *
     * @param path 相对路径，如 "/包名/LOG/"
     * @return 完整路径
     */
    public String getSDPath(String path) {
        File root = MyApplicationHelper.getMyApplicationHelper().getExternalFilesDir(null);
        if (root == null) {
            root = Environment.getExternalStorageDirectory();
        }
        return root.getPath() + (path == null ? "" : path);
    }

    /**
     * 写入文本文件(UTF-8)，目录不存在时创建
     *
     * @param filedir  目录
     * @param filename 文件名
     * @param append   是否追加
     * @param data     内容
     * @return 是否成功
     */
    public boolean setData(String filedir, String filename, boolean append, String data) {
        boolean result = false;
        Writer writer = null;
        try {
            File file = getFile(filedir, filename, true);
            if (file != null) {
                writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
                writer.write(data == null ? "" : data);
                writer.flush();
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 获取文件
     *
     * @param filedir  目录
     * @param filename 文件名
     * @param iscreate 不存在时是否创建(连同目录)
     * @return 文件，创建失败时返回null
     */
    public File getFile(String filedir, String filename, boolean iscreate) {
        File file = new File(filedir, filename);
        if (iscreate && !file.exists()) {
            try {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
            }
        }
        return file;
    }

    /**
     * 保存图片，扩展名为png时存为PNG，否则存为JPEG
     *
     * @return 是否成功
     */
    public boolean saveBitmap(Bitmap bitmap, String filedir, String filename) {
        boolean result = false;
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            File file = getFile(filedir, filename, true);
            if (file != null) {
                Bitmap.CompressFormat format = filename.toLowerCase().endsWith(".png")
                        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                out = new FileOutputStream(file, false);
                result = bitmap.compress(format, 100, out);
                out.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 读取图片
     *
     * @return 图片，文件不存在或无法解析时返回null
     */
    public Bitmap getBitmap(String filedir, String filename) {
        File file = new File(filedir, filename);
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getPath());
    }
}
