// Stand-in for an ad client's state; the app only names the type.
package adclient;

public class ClientState {
}
