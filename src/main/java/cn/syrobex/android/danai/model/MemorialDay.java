/*
 * Plain holder for one memorial_day row, filled by MemorialDayDao.
 */
package cn.syrobex.android.danai.model;

//纪念日
public class MemorialDay
{
	public int	id;
	public boolean	lunar;	//是否是农历
	public String	name;
	public String	time;
	public String	remark;
}
