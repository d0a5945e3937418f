package my.function_library.Model;

import java.io.Serializable;

import my.function_library.HelperClass.Model.BaseEntity;

public class Attachment extends BaseEntity<Attachment> implements Serializable{
	private static final long serialVersionUID = 222221L;

	public String ATTACH_ID; //附件id
	public String PKEY_VALUE; //关联主键值 1,2,3,4,
	public String TYPE; //附件类型 上传的时候填入的
	/**
	 * SIZE and ATTACH_SIZE both hold a byte count, and nothing in this class keeps the two in
	 * step.
	 */
	public long SIZE; //字节
	public String NAME; //文件名
	public String NAME_DISPLAY; //显示文件名
	public String ABSOLUTE_PATH; //存放路径
	public String TABLE_NAME;//关联表名
	public long ATTACH_SIZE;//字节数
	public String ATTACH_TYPE; //类型 jpg
	public String COMMENTS; //说明
	public String SUFFIX; //后缀名称

	/**
	 * 手机端显示设置
	 * ISLOCAL :0 服务器，1 本地 default 0
	 * ISNOTSHOW :0 显示，1 不显示 default 0
	 */
	public int ISLOCAL;//0 SERVER 1 LOCAL ||_0=SERVER _1=LOCAL
	public int ISNOTSHOW;//0  ||_0=SHOW,_1=NOTSHOW

}
