/*
 * Handles taps in one page of the face grid. A face cell inserts a face span at the cursor, and
 * the delete cell removes text just before the cursor. Each listener is bound to one page through
 * its adapter and page index.
 */
package cn.syrobex.android.danai.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.syrobex.android.danai.adapter.ImageGridAdapter;
import cn.syrobex.android.danai.util.EmojiManager;

class FaceItemClickListener implements AdapterView.OnItemClickListener {

	final ChatPanel owner;
	private final ImageGridAdapter faceAdapter;
	private final int pageIndex;

	FaceItemClickListener(ChatPanel chatPanel, ImageGridAdapter adapter, int index) {
		owner = chatPanel;
		faceAdapter = adapter;
		pageIndex = index;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		String resName = (String) faceAdapter.getItem(position);
		if (resName != "face_delete") {
			// Faces are numbered across pages at 20 per page, e.g. position 5 on page 2 gives 45.
			int number = pageIndex * 20 + position;
			int start = ChatPanel.inputEdit.getSelectionStart();
			Editable editable = ChatPanel.inputEdit.getEditableText();
			// A missing cursor (negative) or one at the end appends the span; otherwise the span
			// is inserted at the cursor.
			if (start < 0 || start >= editable.length()) {
				editable.append(EmojiManager.getInstance().createFaceSpan(ChatPanel.activity, resName, number));
			} else {
				editable.insert(start, EmojiManager.getInstance().createFaceSpan(ChatPanel.activity, resName, number));
			}
		} else {
			if (!TextUtils.isEmpty(ChatPanel.inputEdit.getText())) {
				int selectionStart = ChatPanel.inputEdit.getSelectionStart();
				// With the cursor at the very start, nothing is deleted.
				if (selectionStart > 0) {
					String body = ChatPanel.inputEdit.getText().toString().substring(0, selectionStart);
					int laststart = body.lastIndexOf("[");
					// Remove a whole face code when the cursor is close behind a "[", otherwise one character
					if (laststart != -1) {
						// E.g. a "[" at 10 with the cursor at 15 is a gap of 5, so 10 to 15 is
						// removed; a gap of 7 removes one character.
						if (selectionStart - laststart > 6) {
							ChatPanel.inputEdit.getEditableText().delete(selectionStart - 1, selectionStart);
						} else {
							ChatPanel.inputEdit.getEditableText().delete(laststart, selectionStart);
						}
					} else {
						ChatPanel.inputEdit.getEditableText().delete(selectionStart - 1, selectionStart);
					}
				}
			}
		}
	}
}
