// Stand-in for com.dradetor.rabbit: ServiceLoader'd hook called once the program's exchange is declared.
package com.dradetor.rabbit.implementations.def;

import io.vertx.rabbitmq.RabbitMQClient;

public interface OnQueueExchangeDeclared
{
	void perform(RabbitMQClient rabbitMQClient, String exchangeName);
}
