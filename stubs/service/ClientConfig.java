// Stand-in for a service client's configuration; the app passes it and never reads it.
package service;

public class ClientConfig {
}
