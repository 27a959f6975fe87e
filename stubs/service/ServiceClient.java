// Stand-in for a connected service client: hands out the interface of the bound service.
package service;

import api.ApiDefinition;

public class ServiceClient implements ApiDefinition.RemoteClient {
    private final Object serviceInterface;

    public ServiceClient(Object serviceInterface) {
        this.serviceInterface = serviceInterface;
    }

    public Object getServiceInterface() {
        return serviceInterface;
    }
}
