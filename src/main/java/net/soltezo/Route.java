/*
 * Value object for one network route: an address, an optional proxy and the resolved socket
 * address. equals and hashCode both cover all three fields, and a null proxy hashes as 0, so equal
 * routes collide in hash-based collections. toString shows only the socket address.
 */
package net.soltezo;

import hk.Intrinsics;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
  public final AlbumSelectionListener address;
  public final Proxy proxy;
  public final InetSocketAddress socketAddress;

  public Route(AlbumSelectionListener address, Proxy proxy, InetSocketAddress socketAddress) {
    Intrinsics.checkNotNullParameter(address, "address");
    Intrinsics.checkNotNullParameter(socketAddress, "socketAddress");
    this.address = address;
    this.proxy = proxy;
    this.socketAddress = socketAddress;
  }

  @Override public final boolean equals(Object obj) {
    return obj instanceof Route
        && Intrinsics.areEqual(((Route) obj).address, address)
        && Intrinsics.areEqual(((Route) obj).proxy, proxy)
        && Intrinsics.areEqual(((Route) obj).socketAddress, socketAddress);
  }

  @Override
  public final int hashCode() {
    // The hash starts at 17 and folds in each field with 31. For field hashes a, p and s, the
    // result is ((17*31 + a)*31 + p)*31 + s, and int overflow wraps.
    int result = 17;
    result = 31 * result + address.hashCode();
    result = 31 * result + (proxy == null ? 0 : proxy.hashCode());
    result = 31 * result + socketAddress.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "Route{" + socketAddress + "}";
  }
}
