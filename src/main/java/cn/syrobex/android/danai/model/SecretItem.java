/*
 * Plain holder for one secret message; SecretDao sets received by source table.
 */
package cn.syrobex.android.danai.model;

//一条秘密消息信息
public class SecretItem
{
	public boolean	received;
	public String	setTime;
	public String	content;
	public String	openTime;
}
