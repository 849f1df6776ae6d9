// Stand-in for the Umeng feedback SDK's own feedback screen: lists the default conversation (the user's messages and
// the developer replies held in memory) and sends a typed message into it. No feedback service is reached.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

public class ConversationActivity extends Activity {

    private LinearLayout messages;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setHint("意见反馈");
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() > 0) {
                    conversation().addUserReply(text);
                    input.setText("");
                    showMessages();
                }
            }
        });
        root.addView(messages);
        root.addView(input);
        root.addView(send);
        setContentView(root);
        showMessages();
    }

    private Conversation conversation() {
        return new FeedbackAgent(this).getDefaultConversation();
    }

    private void showMessages() {
        messages.removeAllViews();
        for (Reply reply : conversation().getReplyList()) {
            addLine("我：" + reply.getContent());
        }
        for (DevReply reply : conversation().getDevReplyList()) {
            addLine("回复：" + reply.getContent());
        }
    }

    private void addLine(String text) {
        TextView line = new TextView(this);
        line.setText(text);
        messages.addView(line);
    }
}
