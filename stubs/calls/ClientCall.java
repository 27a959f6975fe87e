// Stand-in for one remote call run on a connected client; its outcome goes to the source.
package calls;

import api.ApiDefinition;
import tasks.CompletionSource;

public interface ClientCall {

    void execute(ApiDefinition.RemoteClient client, CompletionSource source);
}
