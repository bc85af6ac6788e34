/*
 * Checks that three replies put directly on MessageReceived complete their matching waiting
 * messages: ACK34 for grader 5's display mode, and ACK23 for grader 7's tare and grader 9's staff
 * register. Each reply is matched by its grader number, so the two ACK23 replies reach different
 * messages and produce different acknowledgement types.
 */
package za.co.pelbeto.messaging.server;

import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.graders.SetStatsDisplayMode;
import za.co.pelbeto.messaging.client.graders.SetTareWasteWeight;
import za.co.pelbeto.messaging.client.responses.SetGraderTareWeightAcknowledge;
import za.co.pelbeto.messaging.client.staff.SaveStaffToRegisterAcknowledge;
import za.co.pelbeto.messaging.client.staff.SaveStaffToRegisterMessage;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The display-mode (ACK34) and tare (ACK23) replies complete their waiting messages; a staff register
 * reply (also ACK23) still completes its own.
 */
class GraderSettingRepliesTest
{
	@BeforeAll
	static void startMessagingServer()
	{
		GuiceContext.instance()
		            .inject();
	}

	@Test
	void displayModeTareAndRegisterRepliesCompleteTheirMessages() throws Exception
	{
		TaskManager tasks = TaskManager.get();
		tasks.clear();
		try
		{
			MessageInWaiting display = waiting(tasks, new SetStatsDisplayMode().setStatMode(2), 5);
			MessageInWaiting tare = waiting(tasks, new SetTareWasteWeight().setTareWeight(12.5), 7);
			MessageInWaiting register = waiting(tasks, new SaveStaffToRegisterMessage().setStaffNumber(41), 9);
			QueuePublisher messageReceived = new QueuePublisher("MessageReceived");
			// Each frame is "*ACK", the three-digit grader, the two-digit option, then the same
			// zero contents, time and date as GraderMessagingTest.reply.
			messageReceived.publish("3||*ACK00534000000000000000120000261217#");
			messageReceived.publish("3||*ACK00723000000000000000120000261217#");
			messageReceived.publish("3||*ACK00923000000000000000120000261217#");
			// Each message gets its own 30 second wait, so a slow first reply does not shorten the
			// wait for the others.
			for (MessageInWaiting message : new MessageInWaiting[]{display, tare, register})
			{
				long end = System.currentTimeMillis() + 30_000;
				while (!message.getTxMessage()
				               .isCompleted() && System.currentTimeMillis() < end)
				{
					Thread.sleep(100);
				}
				assertTrue(message.getTxMessage()
				                  .isCompleted(), message.getTxMessage() + " was not completed by its reply");
			}
			assertInstanceOf(SetGraderTareWeightAcknowledge.class, tare.getRxMessage());
			assertInstanceOf(SaveStaffToRegisterAcknowledge.class, register.getRxMessage());
		}
		finally
		{
			tasks.stop();
		}
	}

	private static MessageInWaiting waiting(TaskManager tasks, TxMessage<?, ?> message, int graderNumber)
	{
		// Port 3 and server 1 match the replies' "3||" prefix.
		message.setAssignedDelay(1000)
		       .setAssignedRetry(3d)
		       .setAssignedTimeout(3000)
		       .setServerNumber(1)
		       .setComPort(3)
		       .setGraderNumber(graderNumber);
		tasks.addMessage(message);
		return tasks.moveToTrying(message)
		            .orElseThrow();
	}
}
