// Stand-in for a service API definition: only the client type that remote calls run on.
package api;

public class ApiDefinition {

    public interface RemoteClient {
    }
}
