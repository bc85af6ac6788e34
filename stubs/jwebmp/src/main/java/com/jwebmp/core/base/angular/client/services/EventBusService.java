// Stand-in for com.jwebmp.core.base.angular.client.services: the client-side message bus; screens name it as a
// reference.
package com.jwebmp.core.base.angular.client.services;

public class EventBusService
{
}
