/*
 * Binds the comment-reply layout to typed references: a ConstraintLayout root holding an included
 * toolbar layout, a RecyclerView, a KeyboardInputView and an InterceptFrameLayout. Both inflate
 * overloads end in bind, which finds each required child by id. It builds the binding only if
 * every lookup succeeds; otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;

public final class ActivityCommentReplyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarLayoutBinding appbarLayout;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final KeyboardInputView keyboardInputView;

    @NonNull
    public final InterceptFrameLayout keyboardInterceptor;

    private ActivityCommentReplyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarLayoutBinding appbarLayout, @NonNull RecyclerView commentList,
            @NonNull KeyboardInputView keyboardInputView,
            @NonNull InterceptFrameLayout keyboardInterceptor) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.commentList = commentList;
        this.keyboardInputView = keyboardInputView;
        this.keyboardInterceptor = keyboardInterceptor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent lets the inflater build layout params for that parent, while
        // false keeps the layout root as the returned view. Attaching is then done by hand below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_comment_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentReplyBinding bind(@NonNull View rootView) {

        int id;
        // Each failed lookup breaks to the throw below with id still set to the id just tried; for
        // example, a missing comment list leaves id at R.id.commentList, and the message names it.
        missingId: {
            id = com.valvarel.pixbe.R.id.appbarLayout;
            View appbarLayout = rootView.findViewById(id);
            if (appbarLayout != null) {
                ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);
                id = R.id.commentList;
                RecyclerView commentList = rootView.findViewById(id);
                if (commentList == null) {
                    break missingId;
                }

                id = R.id.keyboard_input_view;
                KeyboardInputView keyboardInputView = rootView.findViewById(id);
                if (keyboardInputView == null) {
                    break missingId;
                }

                id = R.id.keyboard_interceptor;
                InterceptFrameLayout keyboardInterceptor = rootView.findViewById(id);
                if (keyboardInterceptor == null) {
                    break missingId;
                }

                // Reached only when all four lookups succeeded; the cast throws ClassCastException
                // if the layout root is not a ConstraintLayout.
                return new ActivityCommentReplyBinding((ConstraintLayout) rootView,
                        binding_appbarLayout, commentList, keyboardInputView, keyboardInterceptor);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
