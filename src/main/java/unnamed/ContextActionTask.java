package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import kotlin.Unit;

/** Suspend block that puts the text on the context's clipboard (index 0, the one body used). */
public final class ContextActionTask extends SuspendBlock implements SuspendAction {
    public final Context context;
    public final String text;
    public final int index;

    public ContextActionTask(Context context, String text, CoroutineContinuation completion, int index) {
        super(2, completion);
        this.context = context;
        this.text = text;
        this.index = index;
    }

    @Override
    public CoroutineContinuation create(CoroutineContinuation completion, Object value) {
        return new ContextActionTask(context, text, completion, index);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultsKt.throwOnFailure(result);
        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(null, text));
        return Unit.INSTANCE;
    }
}
