/*
 * On a long press of a text message, opens ContextMenuActivity with the row position and the TXT
 * type's ordinal as extras.
 */
package cn.syrobex.android.danai.adapter;

import android.content.Intent;
import android.view.View;

import cn.syrobex.android.danai.activity.ContextMenuActivity;

import com.easemob.chat.EMMessage;

class TextLongClickListener implements View.OnLongClickListener {
  final ChatAdapter owner;
  private final int position;

  TextLongClickListener(ChatAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public boolean onLongClick(View view) {
    owner.context.startActivity(new Intent(owner.context, ContextMenuActivity.class)
        .putExtra("position", position).putExtra("type", EMMessage.Type.TXT.ordinal()));
    // Returning true consumes the long press, so no ordinary click fires after it.
    return true;
  }
}
