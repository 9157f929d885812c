package com.norvozo.app.Dialog;

import androidx.fragment.app.DialogFragment;

/**
 * The skill picker that PublishVideoActivity keeps a place for; the screen never opens it.
 */
public class SkillListDialog extends DialogFragment {
}
