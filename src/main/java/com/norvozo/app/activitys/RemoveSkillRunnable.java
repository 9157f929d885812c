package com.norvozo.app.activitys;

class RemoveSkillRunnable implements Runnable {
    final SkillActionCallback callback;

    RemoveSkillRunnable(SkillActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The notified position is the data index; the list adds its header itself. For example,
        // removing data index 2 notifies position 2. With 10 items, the range count after removal
        // is 9 - 2 = 7.
        callback.activity.adapter.getData().remove(callback.position);
        callback.activity.adapter.notifyItemRemoved(callback.position);
        callback.activity.adapter.notifyItemRangeChanged(callback.position, callback.activity.adapter.getData().size() - callback.position);
    }
}
