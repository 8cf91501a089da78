package cn.syrobex.android.danai.gesture;

/**
 * Declares no methods; it serves only as a type.
 */
public interface ZoomMarker {
	
}
