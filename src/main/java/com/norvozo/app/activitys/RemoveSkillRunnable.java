package com.norvozo.app.activitys;

class RemoveSkillRunnable implements Runnable {
    final SkillActionCallback callback;

    RemoveSkillRunnable(SkillActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Data index and notified position differ by one. For example, removing data index 2
        // notifies position 3. With 10 items, the range count after removal is 9 - 2 - 2 = 5.
        callback.activity.adapter.getData().remove(callback.position);
        callback.activity.adapter.notifyItemRemoved(callback.position + 1);
        callback.activity.adapter.notifyItemRangeChanged(callback.position + 1, callback.activity.adapter.getData().size() - callback.position - 2);
    }
}
