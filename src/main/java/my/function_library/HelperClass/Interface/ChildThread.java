package my.function_library.HelperClass.Interface;

/**
 * 子线程中运行的任务
 */
public interface ChildThread {
    /**
     * Runs off the main thread (see MasterActivity.runThread).
     *
     * @return true 运行成功, false 运行失败
     */
    boolean run();
}
