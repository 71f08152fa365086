/*
 * Shows a confirmation screen after a comment is posted, titled as a success, whose finish button
 * simply closes it.
 */
package com.ixmerex.mbstore.ui.commodity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseActivity;

//评论成功
public class CommentSucceedActivity extends BaseActivity {

    @BindView(R.id.btn_finish)
    Button btnFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_succeed);
    }

    @Override
    public void initView() {
        setTitle("评论成功");
        // CommentActivity has already finished itself before opening this screen, so closing here
        // goes back past it.
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
