/*
 * Adapter for the task-center list. Its rows are ITask objects, and each task's taskType() picks
 * one of four holder classes. setTaskList replaces the rows and hides one task when no session is
 * open; findNoviceTaskById lets callers find a novice task to update. Each holder's bindView fills
 * the row from the task, and only novice rows forward button clicks to the task's doAction().
 */
package com.caldebex.photon.ui.novicetask;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.leaderboard.LeaderBoardActivity;

import java.util.ArrayList;
import java.util.List;

class NoviceTaskAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Always non-null. It is created empty and only ever cleared and refilled, so holders and
     * getItemCount never see null.
     */
    private List<ITask> mTaskList;

    NoviceTaskAdapter(Context context) {
        this.mContext = context;
        this.mTaskList = new ArrayList<>();
    }

    void setTaskList(List<ITask> noviceTaskInfos) {
        // A null or empty list returns early, so the rows already shown stay as they were and no
        // refresh is sent.
        if (noviceTaskInfos == null || noviceTaskInfos.size() <= 0) return;
        mTaskList.clear();
        mTaskList.addAll(noviceTaskInfos);
        if (!Session.isSessionOpend()) {
            // without a session the task with id 7 is hidden
            int pos = -1;
            for (int i = 0; i < mTaskList.size(); i++) {
                ITask task = mTaskList.get(i);
                if (task instanceof IBaseTask) {
                    if (((IBaseTask) task).taskId() == 7) {
                        pos = i;
                        break;
                    }
                }
            }
            // Only the first task with id 7 is removed, because the search loop breaks on the
            // first match.
            if (pos >= 0) {
                mTaskList.remove(pos);
            }
        }
        notifyDataSetChanged();
    }

    boolean isEmpty() {
        return mTaskList == null || mTaskList.size() <= 0;
    }

    /**
     * Returns the first IBaseNoviceTask with a matching id, or null if there is none. Rows of
     * other ITask types are skipped even when their ids match.
     */
    IBaseNoviceTask findNoviceTaskById(int taskId) {
        for (ITask task : mTaskList) {
            if (task instanceof IBaseNoviceTask) {
                IBaseNoviceTask baseTask = (IBaseNoviceTask) task;
                if (baseTask.taskId() == taskId) {
                    return baseTask;
                }
            }
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ITaskViewHolder holder;
        View view;
        // Any view type other than header, category or novice, including TYPE_ACCUMULATE (4) and
        // unknown values, gets an AccumulateTaskHolder. Novice and accumulate rows share one
        // layout.
        if (viewType == TaskType.TYPE_HEADER) {
            view = LayoutInflater.from(mContext).inflate(R.layout.task_item_header_layout, parent, false);
            holder = new HeaderHolder(view);
        } else if (viewType == TaskType.TYPE_CATEGORY) {
            view = LayoutInflater.from(mContext).inflate(R.layout.task_item_category_layout, parent, false);
            holder = new TaskCategoryHolder(view);
        } else if (viewType == TaskType.TYPE_NOVICE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.task_item_novice_task_layout, parent, false);
            holder = new NoviceTaskHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.task_item_novice_task_layout, parent, false);
            holder = new AccumulateTaskHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ITaskViewHolder) holder).bindView(mTaskList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The holder class chosen in onCreateViewHolder depends on this value, so a task must
        // report a type that matches its own class. For example, a category row must not report
        // TYPE_NOVICE, or the cast to IBaseTask in bindView will fail.
        return mTaskList.get(position).taskType();
    }

    @Override
    public int getItemCount() {
        return mTaskList.size();
    }

    /**
     * Base holder with no-op bind and click handling. Subclasses override only the parts they use,
     * which lets onBindViewHolder call bindView on any holder without checking its type.
     */
    private class ITaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ITaskViewHolder(View itemView) {
            super(itemView);
        }

        void bindView(ITask task) {
        }

        @Override
        public void onClick(View v) {
        }
    }

    //头部布局
    private class HeaderHolder extends ITaskViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
            // The whole header row is clickable. It opens the leaderboard and logs two analytics
            // events.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, LeaderBoardActivity.class);
            mContext.startActivity(intent);

            AnalyticsUtils.getInstance().logEvent("TaskCenter_ClickAction", "banner");
            AnalyticsUtils.getInstance().logEvent("APP_Ranking", "From", "TaskCenter");
        }
    }

    private class TaskCategoryHolder extends ITaskViewHolder {
        private TextView mTitleView;

        public TaskCategoryHolder(View itemView) {
            super(itemView);
            mTitleView = itemView.findViewById(R.id.task_category_title);
        }

        @Override
        void bindView(ITask task) {
            mTitleView.setText(task.taskTitle());
        }
    }

    private class BaseTaskHolder extends ITaskViewHolder {
        private TextView mTitleView;
        private TextView mPixtUnitView;
        private ImageView mTaskImageView, mHotTaskView;
        IBaseTask mTask;

        public BaseTaskHolder(View itemView) {
            super(itemView);
            mTitleView = itemView.findViewById(R.id.task_title_view);
            mPixtUnitView = itemView.findViewById(R.id.task_pixt_unit_view);
            mTaskImageView = itemView.findViewById(R.id.task_image_view);
            mHotTaskView = itemView.findViewById(R.id.hot_task_view);
        }

        @Override
        void bindView(ITask task) {
            // Kept in a field so that onClick in subclasses can reach the task bound last. Until
            // the first bind it is null.
            mTask = ((IBaseTask) task);
            mTitleView.setText(mTask.taskTitle());
            mTitleView.requestLayout();
            mPixtUnitView.setText(mTask.getPixtNumber());
            mTaskImageView.setImageResource(mTask.getIconResId());
            // The hot badge reads the task's info object directly, not through an ITask method.
            mHotTaskView.setVisibility(mTask.mTaskInfo.isHot() ? View.VISIBLE : View.GONE);
        }
    }

    //新手任务
    private class NoviceTaskHolder extends BaseTaskHolder {
        private Button mTaskActionBtn;

        public NoviceTaskHolder(View itemView) {
            super(itemView);
            mTaskActionBtn = itemView.findViewById(R.id.task_status_btn);
            // Only novice rows register a click listener. The accumulate holder never does, so its
            // button does nothing when tapped.
            mTaskActionBtn.setOnClickListener(this);
        }

        @Override
        void bindView(ITask task) {
            super.bindView(task);
            boolean taskFinish = mTask.taskCompletedStatus();
            // A completed task's button is disabled. Its label comes from doActionDes(), which
            // switches to the completed text.
            mTaskActionBtn.setEnabled(!taskFinish);
            mTaskActionBtn.setText(mTask.doActionDes());
        }

        @Override
        public void onClick(View v) {
            // The mTask null check covers a tap that arrives before any bind has happened.
            if (v.getId() == R.id.task_status_btn && mTask != null) {
                mTask.doAction();
            }
        }
    }

    //累计任务
    private class AccumulateTaskHolder extends BaseTaskHolder {
        private Button mTaskActionBtn;

        public AccumulateTaskHolder(View itemView) {
            super(itemView);
            mTaskActionBtn = itemView.findViewById(R.id.task_status_btn);
        }

        @Override
        void bindView(ITask task) {
            super.bindView(task);
            boolean taskFinish = mTask.taskCompletedStatus();
            // On accumulate rows the button appears only once the task is finished.
            mTaskActionBtn.setVisibility(taskFinish ? View.VISIBLE : View.GONE);
            mTaskActionBtn.setEnabled(!taskFinish);
            mTaskActionBtn.setText(mTask.doActionDes());
        }
    }
}
