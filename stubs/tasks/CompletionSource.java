// Stand-in for a task completion source: keeps the one outcome a remote call reports.
package tasks;

public class CompletionSource {
    public Object result;
    public Exception exception;
    public boolean complete;

    public void setResult(Object result) {
        finish();
        this.result = result;
    }

    public void setException(Exception exception) {
        finish();
        this.exception = exception;
    }

    // A task ends once; a second outcome is a bug in the caller.
    private void finish() {
        if (complete) {
            throw new IllegalStateException("Already complete");
        }
        complete = true;
    }
}
