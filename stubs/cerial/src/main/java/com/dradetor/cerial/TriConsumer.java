// Stand-in for com.dradetor.cerial: a callback of three arguments (the port error handler: error, connection, status).
package com.dradetor.cerial;

@FunctionalInterface
public interface TriConsumer<A, B, C>
{
	void accept(A a, B b, C c);
}
