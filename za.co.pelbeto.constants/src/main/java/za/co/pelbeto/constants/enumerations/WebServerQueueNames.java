/*
 * Enumerates queue-name constants, each typed through IQueueName with this enum as its own type
 * argument.
 */
package za.co.pelbeto.constants.enumerations;

import za.co.pelbeto.constants.IQueueName;

public enum WebServerQueueNames implements IQueueName<WebServerQueueNames> {
    SessionsListDataFetch,
    FetchFarmQueues,
    CreateServer,
    UpdateServerTimings,
    CreateScanner,
    SetMaterial,
    TasksFetch,
    TaskGroupCompleted,
    GraderStartUID15MinuteSimulationTask,
    FetchStaffQueuesFromFarm
}
