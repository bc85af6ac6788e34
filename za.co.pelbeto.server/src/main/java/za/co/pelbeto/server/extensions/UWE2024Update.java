/*
 * Runs as a sorted system update that resets farm state for the grader system. It walks every farm
 * in the farm service's id-to-name map, settles which farm, packing shed and packing session carry
 * the system flag, and records their ids. For the system packing shed it then marks each server
 * connection, each enabled grader and each scanner offline, and saves the farm. The whole update
 * runs in one transaction. The ServiceScoper field is entered only before the per-shed work, and
 * the finally block exits it after each farm.
 */
package za.co.pelbeto.server.extensions;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;
import com.dradetor.cerial.enumerations.ComPortStatus;
import com.dradetor.client.IGuiceContext;

import jakarta.transaction.Transactional;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.GraderStatus;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.packshed.UWEGraderScannerDefinition;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.IFarmService;

@SortedUpdate(sortOrder = 725, taskCount = 5, force = false)
public class UWE2024Update implements ISystemUpdate, IUWESystem
{

    @Inject
    private IResourceItemService<?> resourceItemService;

    @Inject
    private IClassificationService<?> classificationService;


    @Inject
    ServiceScoper scope;


    @Transactional
    @Override
    public void update(IEnterprise<?, ?> enterprise)
    {

        //fix the farms to not have active servers and graders

        ISystems<?, ?> iSystems = IActivityMasterService.getISystem("GraderSystem");
        // Token for the same GraderSystem; both it and iSystems are passed to each getFarm and
        // updateFarm call.
        UUID id = IActivityMasterService.getISystemToken("GraderSystem");

        logProgress("Farms System", "Setting system status of farms.....");


        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);

        // Only the farm ids, the keys, are used; the loop ignores the names held in the values.
        var uuidStringMap = farmService.farmIdToNameMap();

        uuidStringMap.forEach((uuid, s) ->
                              {
                                  try
                                  {
                                      Farm<?> farm = farmService.getFarm(uuid, iSystems, id);

                                      if (farm == null)
                                      {
                                          // Returning from the lambda skips only this farm, and
                                          // the finally block still runs scope.exit.
                                          return;
                                      }

                                      // A lone farm is forced to be the system farm even if it was
                                      // not stored that way; with two or more farms, the stored
                                      // flag decides.
                                      if (uuidStringMap.size() == 1)
                                      {
                                          farm.setSystem(true);
                                      }

                                      if (farm.isSystem())
                                      {
                                          setSystemFarmId(uuid);

                                          for (PackingShed<?> packingShed : farm.getPackingSheds())
                                          {
                                              // The same rule applies one level down. With exactly
                                              // one shed, that shed becomes the system shed and
                                              // its current session, if any, becomes the system
                                              // session. With two sheds, neither is changed here.
                                              if (farm.getPackingSheds().size() == 1)
                                              {
                                                  packingShed.setSystem(true);
                                                  setSystemPackingShedId(packingShed.getId());
                                                  var session = packingShed.getCurrentSessionMetaData();
                                                  if (session != null)
                                                  {
                                                      setSystemPackingSessionId(session.getPackingSessionId());
                                                      logProgress("System Setup", "The system session is " + session.getPackingSessionName());
                                                  }
                                                  logProgress("System Setup", "The system has set the current farm, packing shed and session");

                                              }

                                              for (PackingSessionMetaData sessionMetaData : packingShed.getPackingSessionMetaData())
                                              {
                                                  // When the shed has a current session, every other
                                                  // session loses its system flag, so only the current
                                                  // one can keep it. With no current session, the
                                                  // flags are left as stored.
                                                  var currentMetaData = packingShed.getCurrentSessionMetaData();
                                                  if (currentMetaData != null)
                                                  {
                                                      if (!currentMetaData.getPackingSessionId()
                                                                          .equals(sessionMetaData.getPackingSessionId()))
                                                      {
                                                          sessionMetaData.setSystem(false);
                                                      }
                                                  }

                                                  if (sessionMetaData.isSystem())
                                                  {
                                                      // Filled with the farm, shed and session ids of the
                                                      // system session.
                                                      UWEServerMessage serverMessage = new UWEServerMessage();
                                                      serverMessage.setFarmId(uuid);
                                                      serverMessage.setPackshedId(packingShed.getId());
                                                      serverMessage.setPackingSessionId(sessionMetaData.getPackingSessionId());

                                                  }
                                              }
                                          }

                                          // The offline reset and save happen only for the system
                                          // shed; a system farm without one is never passed to
                                          // updateFarm.
                                          var packingShed = farm.getSystemPackingShed();
                                          if (packingShed != null)
                                          {
                                              // Enters the service scope for this farm and shed
                                              // before servers, graders and scanners are touched.
                                              scope.enter(uuid, packingShed.getId(), null, null, 2025);

                                              for (Server server : packingShed.getServers())
                                              {
                                                  server.getConnection()
                                                        .setComPortStatus(ComPortStatus.Offline, true);

                                                  for (Grader grader : server.getGraders())
                                                  {
                                                      // Disabled graders keep their current status.
                                                      if (grader.isEnabled())
                                                      {
                                                          grader.setStatus(GraderStatus.Offline);
                                                      }
                                                  }
                                              }

                                              for (UWEGraderScannerDefinition scanner : packingShed.getScanners())
                                              {
                                                  scanner.setComPortStatus("Offline");
                                              }
                                              // Saves the farm, with all the in-memory changes
                                              // made above, under the grader system token.
                                              farmService.updateFarm(farm.getId(), farm, iSystems, id);
                                          }

                                      }

                                  }finally
                                  {
                                      // Runs for every farm, including skipped and non-system
                                      // ones, so each lambda call ends by exiting the scope.
                                      scope.exit();
                                  }
                              });

        logProgress("System Update", "Finished UWE 2024 Update...");
    }


}
