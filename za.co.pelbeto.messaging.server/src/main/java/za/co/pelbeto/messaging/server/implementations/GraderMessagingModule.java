/*
 * Guice module that binds the shared TaskManager instance and a named TimedComPortSender for each
 * COM port number from 1 to 249. It takes the exchange name from the first class in the classpath
 * scan that carries @QueueExchange. For each port it derives a queue name with
 * getComPortSendingQueueName, which zero-pads the port to three digits. The same static formatter
 * serves both the binding names and any caller that looks up a port's queue.
 */
package za.co.pelbeto.messaging.server.implementations;

import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.Singleton;
import com.google.inject.name.Names;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueExchange;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.implementations.def.QueueOptionsDefault;

import io.github.classgraph.ClassInfoList;
import io.github.classgraph.ScanResult;

import java.lang.annotation.Annotation;
import java.text.NumberFormat;

import lombok.extern.java.Log;

import za.co.pelbeto.messaging.server.TaskManager;
import za.co.pelbeto.messaging.server.senders.TimedComPortSender;

@Log
public class GraderMessagingModule
        extends AbstractModule
        implements IGuiceModule<GraderMessagingModule> 
{

    /**
     * Uses the default locale's number format, set up once in the static block below.
     */
    static NumberFormat nf = NumberFormat.getInstance();

    /**
     * Pads to at least three integer digits and drops fractions and grouping, so port 7 formats as
     * "007" and port 123 as "123".
     */
    static
    {
        nf.setMinimumIntegerDigits(3);
        nf.setMaximumFractionDigits(3);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(0);
        nf.setGroupingUsed(false);
    }

    /**
     * Example: comPort 5 gives "zzCOM/SendMessageQueue005". A null port makes format throw
     * IllegalArgumentException.
     */
    public static String getComPortSendingQueueName(Integer comPort)
    {
        return "zzCOM/SendMessageQueue" + nf.format(comPort);
    }

    @Override
    protected void configure() {

        // Binds the single TaskManager instance and injects its members, so its fields are filled
        // without Guice constructing it.
        bind(TaskManager.class).toInstance(TaskManager.getInstance());
        requestInjection(TaskManager.getInstance());

        ScanResult scanResult = IGuiceContext.instance().getScanResult();
        ClassInfoList exchangeAnnotations = scanResult.getClassesWithAnnotation(QueueExchange.class);
        // Throws RuntimeException at startup if no scanned class has @QueueExchange; if several
        // have it, only the first in scan order is used.
        QueueExchange annotation = exchangeAnnotations.stream().findFirst().orElseThrow(() -> new RuntimeException("No @QueueExchange Declared ")).loadClass().getAnnotation(QueueExchange.class);
        String queueExchangeName = annotation.value();

        // Covers ports 1 to 249 inclusive, so port 0 and ports 250 and above get no sender
        // binding.
        for (int i = 1; i < 250; i++) {
            String routingKey = queueExchangeName + "_" + getComPortSendingQueueName(i);
            // Copy of i, because the anonymous class can capture only effectively final locals.
            int finalI = i;
            QueueDefinition definition = new QueueDefinition() {
                @Override
                public Class<? extends Annotation> annotationType() {
                    return QueueDefinition.class;
                }

                @Override
                public String value() {
                    return getComPortSendingQueueName(finalI);
                }

                @Override
                public QueueOptions options() {
                    // Builds a new options object on every call instead of reusing one.
                    QueueOptionsDefault queueOptionsDefault = new QueueOptionsDefault();
                    queueOptionsDefault.setFetchCount(1);
                    queueOptionsDefault.setAutoAck(true);
                    queueOptionsDefault.setDelete(true);
                    queueOptionsDefault.consumerExclusive();
                    queueOptionsDefault.setSingleConsumer(true);
                    queueOptionsDefault.setAutobind(true);
                    return queueOptionsDefault;
                }

                public String exchange() {
                    return queueExchangeName;
                }
            };

            Class<TimedComPortSender> senderClass = TimedComPortSender.class;
            // Each port gets its own singleton keyed by its queue name, so the name for port 3
            // yields one shared sender and the name for port 4 yields a different one.
            bind(Key.get(TimedComPortSender.class, Names.named(
                    getComPortSendingQueueName(
                            i
                    )
            ))).to(senderClass).in(Singleton.class);


        }
    }
}
