/*
 * Gives activities shared helpers: ButterKnife binding after the layout is set, fragment switching
 * within a container, short toasts, color lookup and one reusable blocking progress dialog.
 * onSwitchFragment either pushes the new fragment onto the back stack or clears the stack before
 * replacing. The progress dialog is created in onCreate. The dialog helpers therefore work only
 * after that call.
 */
package com.nornelio.playtrumpet.activity.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

public class BaseActivity extends AppCompatActivity {
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it with Back; only hideProgressDialog closes
        // it.
        progressDialog.setCancelable(false);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binds after super.setContentView so the annotated views already exist in the hierarchy.
        ButterKnife.bind(this);
    }

    /**
     * Replaces whatever is in container res with fragment under tag. With add true the replaced
     * state is kept on the back stack for Back to restore. With add false the stack is emptied
     * first. The anim flag is not read.
     */
    protected void onSwitchFragment(Fragment fragment, String tag, boolean add, boolean anim, int res) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        tr.replace(res, fragment, tag);
        if (add) {
            try {
                tr.addToBackStack(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // popBackStack only queues its work, so the entry count read by this loop does not
            // shrink while it runs; each id is popped inclusively.
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                int backStackId = fm.getBackStackEntryAt(i).getId();
                fm.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            fm.popBackStack();
        }
        // Committed after the pops are queued, so the replacement lands on the emptied stack.
        tr.commit();
    }

    protected void showMessage(@StringRes int strRes) {
        Toast.makeText(this, strRes, Toast.LENGTH_SHORT).show();
    }

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected int getColorRes(int res) {
        return getResources().getColor(res);
    }

    protected void setProgressDialogMessage(String message) {
        progressDialog.setMessage(message);
    }

    protected void showProgressDialog() {
        progressDialog.show();
    }

    protected void hideProgressDialog() {
        // hide keeps the dialog instance, so a later showProgressDialog can reuse it.
        progressDialog.hide();
    }

}
