/*
 * Models a packing shed as a Jackson-mapped record of its grader servers, scanners, monitors,
 * printers, dashboard settings, weight limits and packing-session metadata. Three maps describe
 * the servers, and addServer and removeServer keep them in step: server number to server, server
 * number to com port, and grader number to server number. The last map is also filled lazily when
 * getGrader finds a grader by scanning. Lookups by com port, UUID or number walk these maps or
 * lists linearly. The id, the party record, the default dashboard config and the barcode setup are
 * created on first read, and setters return the shed so calls can be chained.
 */
package za.co.pelbeto.client.packshed;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.google.common.base.Strings;
import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.activitymaster.cerialmaster.client.services.ICerialMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.client.IGuiceContext;

import java.io.Serial;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import za.co.pelbeto.client.FarmDTO;
import za.co.pelbeto.client.dashboards.DashboardConfig;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Monitor;
import za.co.pelbeto.client.graders.MonitorsList;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.constants.enumerations.PackingSessionStatus;

/**
 * Jackson detects fields of any visibility and ignores plain getters and setters. Null and empty
 * values are left out, unknown properties are skipped when reading, and a shed met again in the
 * same graph is written as its id.
 */
@SuppressWarnings("unused")
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY
                , getterVisibility = JsonAutoDetect.Visibility.NONE,
                setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id")
public class PackingShed<J extends PackingShed<J>>
        extends FarmDTO<J>
        implements Comparable<J>
{
    @Serial
    private static final long serialVersionUID = 1L;

    /**
     * Kept in insertion order. addScanner does no duplicate check, so lookups by port return the
     * first definition added for that port.
     */
    private final ArrayList<UWEGraderScannerDefinition> scanners = new ArrayList<>();
    /**
     * A sorted set, so its order and what counts as a duplicate come from how
     * PackingSessionMetaData compares. getCurrentSessionMetaData re-sorts by planning date
     * instead.
     */
    private final TreeSet<PackingSessionMetaData> packingSessionMetaData = new TreeSet<>();
    private final MonitorsList monitors = new MonitorsList();
    /**
     * Sorted alphabetically with no duplicates. A TreeSet under natural ordering rejects null,
     * which is why addPrinter drops null names.
     */
    private final TreeSet<String> printers = new TreeSet<>();


    /**
     * These three maps must stay in step: server number to server, server number to its com port,
     * and grader number to the number of the server holding it. They are not final because setters
     * and deserialisation can replace them, and each getter recreates a null map.
     */
    private Map<Integer, Server> serversMap = new HashMap<>();
    private Map<Integer, Integer> serverComPortsMap = new HashMap<>();
    private Map<Integer, Integer> gradersServerLocation = new HashMap<>();
    /**
     * Assigned a random UUID on first read through getId, and the sole basis of equals and
     * hashCode.
     */
    private UUID id;
    private String name;
    private String displayName;
    private LocalDateTime createdOn;
    private LocalDateTime lastUpdatedOn;


    /**
     * getDefaultConfig fills in defaults when this is null or lacks a bonus colour.
     */
    private DashboardConfig defaultConfig = new DashboardConfig();
    /**
     * Linked sets keep configurations in the order they were added.
     */
    private Set<DashboardConfig> slideshow = new LinkedHashSet<>();
    private Set<DashboardConfig> dashboardConfigurations = new LinkedHashSet<>();

    private double maxPackKG;
    private double maxWasteKG;

    /**
     * The calibration weight is held both as a number and as text, set separately; neither setter
     * updates the other.
     */
    private double calibrationGram;
    private String calibrationGramString;

    private double wasteWarningDefault;
    private double wasteSevereDefault;
    private double packingWarningDefault;
    private double packingSevereDefault;
    private boolean bonusPerPackInstructionDefault;

    private int xstMaximumAllowedKg;
    private int xstMaximumAllowedWasteKg;

    /**
     * Not serialised; getDb looks the record up again by id when it is missing.
     */
    @JsonIgnore
    @SuppressWarnings("unused")
    private transient IInvolvedParty<?, ?> db;

    private String selectedPrinterName;

    private boolean system;
    private UUID farmId;

    /**
     * Leaves the name unset. toString and compareTo read the name, so it should be set before
     * sorting or printing.
     */
    public PackingShed()
    {

    }

    public PackingShed(String name)
    {
        this.name = name;
    }

    /**
     * Created lazily because a deserialised or replaced map may be null.
     */
    public Map<Integer, Integer> getServerComPortsMap()
    {
        if (serverComPortsMap == null)
        {
            serverComPortsMap = new HashMap<>();
        }
        return serverComPortsMap;
    }

    /**
     * Replaces the map wholesale without touching serversMap or gradersServerLocation, so callers
     * must keep the three maps consistent themselves.
     */
    public PackingShed<?> setServerComPortsMap(Map<Integer, Integer> serverComPortsMap)
    {
        this.serverComPortsMap = serverComPortsMap;
        return this;
    }

    /**
     * A port with no server gives -1, and the lookup then returns whatever is stored under -1,
     * normally null.
     */
    public Server getServerFromComPort(Integer comPort)
    {
        int serverNumber = getServerNumberFromComPort(comPort);
        return getServer(serverNumber);
    }

    /**
     * Reverse lookup by linear scan. If two servers share a port, HashMap iteration order decides
     * which number is returned.
     */
    public int getServerNumberFromComPort(Integer comPort)
    {
        for (Map.Entry<Integer, Integer> integerIntegerEntry : getServerComPortsMap().entrySet())
        {
            Integer serverNumber = integerIntegerEntry.getKey();
            Integer cp = integerIntegerEntry.getValue();

            if (cp.equals(comPort))
            {
                return serverNumber;
            }
        }
        return -1;
    }

    /**
     * Two sheds are equal when their ids match. Because getId creates an id when none is set, two
     * new sheds without ids are never equal. A later setId changes the hash, so a shed should not
     * be re-identified while held in a hash set.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof PackingShed<?> that))
        {
            return false;
        }

        return getId().equals(that.getId());
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(getId());
    }

    /**
     * Registers the server in all three maps under its server number, then maps each of its
     * graders to that number. Re-adding a server with the same number overwrites its entries, and
     * a grader number already mapped elsewhere is pointed at this server.
     */
    public PackingShed<?> addServer(Server server, Integer comPort)
    {
        getServersMap().put(server.getServerNumber(), server);
        getServerComPortsMap().put(server.getServerNumber(), comPort);
        for (Grader grader : server.getGraders())
        {
            getGradersServerLocation().put(grader.getGraderNumber(), server.getServerNumber());
        }
        return this;
    }

    /**
     * Removes the server's entries from the first two maps. It also removes every grader mapping
     * whose value is this server's number, whichever grader it belongs to.
     */
    public PackingShed<?> removeServer(Server server)
    {
        getServersMap().remove(server.getServerNumber());
        getServerComPortsMap().remove(server.getServerNumber());
        getGradersServerLocation().values().removeIf(server.getServerNumber()::equals);
        return this;
    }


    public Map<Integer, Server> getServersMap()
    {
        if (serversMap == null)
        {
            serversMap = new HashMap<>();
        }
        return serversMap;
    }

    public PackingShed<?> setServersMap(Map<Integer, Server> serversMap)
    {
        this.serversMap = serversMap;
        return this;
    }

    /**
     * Copies the map's values into a new list, so callers can change the list without altering the
     * shed. The order follows HashMap iteration.
     */
    public List<Server> getServers()
    {
        ArrayList<Server> servers = new ArrayList<>();
        getServersMap().forEach((comPort, server) -> servers.add(server));
        return servers;
    }

    /**
     * Enabled means a server number above zero, so server 0 and any negative numbers are left out.
     */
    public List<Server> getServersEnabled()
    {
        List<Server> servers = new ArrayList<>();
        for (Server server : getServers())
        {
            if (server.getServerNumber()
                      .intValue() > 0)
            {
                servers.add(server);
            }
        }
        return servers;
    }

    /**
     * Direct map lookup; null when no server has that number.
     */
    public Server getServer(int serverNumber)
    {
        return serversMap.get(serverNumber);
    }

    // Looks up a server by its com port; the flag only distinguishes this overload
    public Server getServer(int comPortNumber, boolean cc)
    {
        for (Map.Entry<Integer, Integer> integerIntegerEntry : serverComPortsMap.entrySet())
        {
            Integer serverNumber = integerIntegerEntry.getKey();
            Integer comPort = integerIntegerEntry.getValue();
            if (comPort.equals(comPortNumber))
            {
                return serversMap.get(serverNumber);
            }

        }
        return null;
    }

    /**
     * Linear scan comparing each server's UUID; null when none matches.
     */
    public Server getServer(UUID serverId)
    {
        for (Server server : getServers())
        {
            if (server.getId()
                      .equals(serverId))
            {
                return server;
            }
        }
        return null;
    }

    /**
     * With no servers the max is empty and orElse(0) makes the result 1.
     */
    public int getNextServerID()
    {
        // The next number is one more than the highest server number in use. For example, servers 1, 2 and 3 give 4.
        return getServersMap().keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
    }

    /**
     * Starts from one, counts graders on every server except number 0, then adds one more. For
     * example, servers 0, 1 and 2 holding 2, 3 and 2 graders give 1 + 3 + 2 = 6, plus 1 = 7.
     */
    public int getNextGraderNumber()
    {
        int num = 1;
        for (Server server : getServers())
        {
            if (server.getServerNumber()
                      .intValue() == 0)
            {
                continue;
            }
            num += server.getGradersMap()
                         .size();
        }
        num += 1;
        return num;
    }

    /**
     * Counts graders on enabled servers whose number is at most serverNumber. With servers 1, 2
     * and 3 holding 3, 2 and 4 graders and serverNumber 2, the result is 1 + 3 + 2 + 1 = 7.
     */
    public int getNextGraderNumber(int serverNumber)
    {
        int num = 1;
        for (Server server : getServersEnabled())
        {
            if (server.getServerNumber()
                      .intValue() <= serverNumber)
            {
                num += server.getGradersMap()
                             .size();
            }
        }
        num += 1;
        return num;
    }

    public Map<Integer, Integer> getGradersServerLocation()
    {
        if (gradersServerLocation == null)
        {
            gradersServerLocation = new HashMap<>();
        }
        return gradersServerLocation;
    }

    public PackingShed<?> setGradersServerLocation(Map<Integer, Integer> gradersServerLocation)
    {
        this.gradersServerLocation = gradersServerLocation;
        return this;
    }


    /**
     * Gathers graders server by server into a linked set. The order follows getServers, and
     * graders equal under Grader.equals appear once.
     */
    public Set<Grader> getAllGraders()
    {
        Set<Grader> output = new LinkedHashSet<>();
        for (Server server : getServers())
        {
            output.addAll(server.getGraders());
        }
        return output;
    }

    /**
     * Uses a TreeSet, so the result is ordered by Grader's own comparison and graders that compare
     * equal collapse into one.
     */
    public Set<Grader> getAllGradersEnabled()
    {
        Set<Grader> output = new TreeSet<>();
        for (Server server : getServers())
        {
            for (Grader grader : server.getGraders())
            {
                if (grader.isEnabled())
                {
                    output.add(grader);
                }
            }
        }
        return output;
    }

    /**
     * Chains two lookups: the server's first grader number, then that grader through the cached
     * location map.
     */
    public Grader getServerFirstGrader(int serverNumber)
    {
        return getGrader(getServerFirstGraderNumber(serverNumber));
    }

    public int getServerFirstGraderNumber(int serverNumber)
    {
        return getServer(serverNumber).getFirstGrader();
    }

    /**
     * Checks the grader-to-server cache first. On a miss it scans every server, records where the
     * grader was found and returns it; it returns null only when no server holds the number.
     */
    public Grader getGrader(int graderNumber)
    {
        Integer serverNumber = gradersServerLocation.get(graderNumber);
        if (serverNumber == null)
        {
            for (Server value : serversMap.values())
            {
                Grader grader = value.getGrader(graderNumber);
                if (grader != null)
                {
                    serverNumber = value.getServerNumber();
                    gradersServerLocation.put(graderNumber, value.getServerNumber());
                    return grader;
                }
            }
        }
        if (serverNumber == null)
        {
            return null;
        }
        return getServer(serverNumber.intValue()).getGrader(graderNumber);
    }

    /**
     * Scans servers in map order and returns the first grader with that UUID, or null. It neither
     * reads nor fills the location cache.
     */
    public Grader getGrader(UUID graderId)
    {

        for (Server value : serversMap.values())
        {
            Grader gr = value.getGrader(graderId);
            if (gr != null)
            {
                return gr;
            }
        }

        return null;
    }

    /**
     * Linear scan over the monitor list, with the int argument boxed for the equals test; null
     * when no monitor matches.
     */
    public Monitor getMonitor(int monitorNumber)
    {
        for (Monitor monitor : monitors.getMonitors())
        {
            if (monitor.getMonitorNumber()
                       .equals(monitorNumber))
            {
                return monitor;
            }
        }
        return null;
    }

    /**
     * Loads the party record through the service from the Guice context, but only when the record
     * is missing and an id has been set. The id field is read directly, so no id is generated
     * here, and a shed without an id gets null.
     */
    public IInvolvedParty<?, ?> getDb()
    {
        if (db == null && id != null)
        {
            db = IGuiceContext.get(IInvolvedPartyService.class)
                              .find(id);
        }
        return db;
    }

    public PackingShed<?> setDb(IInvolvedParty<?, ?> db)
    {
        this.db = db;
        return this;
    }

    /**
     * Null is ignored because the sorted set cannot hold it. Adding a name already present leaves
     * a single entry.
     */
    public PackingShed<?> addPrinter(String printer)
    {
        if (printer == null)
        {
            return this;
        }
        printers.add(printer);
        return this;
    }

    public PackingShed<?> removePrinter(String printer)
    {
        printers.remove(printer);
        return this;
    }

    /**
     * Returns a copy, so changes to it do not reach the shed's printers.
     */
    public Set<String> listPrinters()
    {
        return new TreeSet<>(printers);
    }

    /**
     * Appends without checking for a definition on the same port.
     */
    public PackingShed<?> addScanner(UWEGraderScannerDefinition scanner)
    {
        scanners.add(scanner);
        return this;
    }

    public PackingShed<?> removeScanner(int comPort)
    {
        // When the serial service returns a connection for the scanner's port, an open port is
        // disconnected first. The definition is removed from the list either way.
        UWEGraderScannerDefinition scanner = getScannerByComPort(comPort);
        if (scanner != null)
        {
            ComPortConnection<?> comPortConnection = IGuiceContext.get(ICerialMasterService.class)
                                                                  .getScannerPortConnection(scanner.getComPort());
            if (comPortConnection == null)
            {
                System.out.println("There was no connection to stop");
            }
            else
            {
                if (comPortConnection.getConnectionPort()
                                     .isOpen())
                {
                    comPortConnection.disconnect();
                }
            }
            scanners.remove(scanner);
        }
        return this;
    }

    /**
     * Matches on each scanner's id, which getId creates on first read, so a definition that had no
     * id never matches a stored one.
     */
    public UWEGraderScannerDefinition getScanner(UUID id)
    {
        for (UWEGraderScannerDefinition scanner : scanners)
        {
            if (scanner.getId()
                       .equals(id))
            {
                return scanner;
            }
        }
        return null;
    }

    /**
     * Compares the boxed port with equals, where getScannerByComPort compares an unboxed int.
     */
    public UWEGraderScannerDefinition getScanner(Integer comPort)
    {
        for (UWEGraderScannerDefinition scanner : scanners)
        {
            if (scanner.getComPort()
                       .equals(comPort))
            {
                return scanner;
            }
        }
        return null;
    }


    /**
     * Maps each scanner id to a label built from its port; for example, port 3 gives "Scanner
     * (3)". The linked map keeps list order.
     */
    public Map<UUID, String> listScanners()
    {
        Map<UUID, String> map = new LinkedHashMap<>();
        for (UWEGraderScannerDefinition scanner : scanners)
        {
            map.put(scanner.getId(), "Scanner (" + scanner.getComPort() + ")");
        }
        return map;
    }

    /**
     * Unboxes each scanner's port for the int comparison and returns the first match.
     */
    public UWEGraderScannerDefinition getScannerByComPort(int comPort)
    {
        for (UWEGraderScannerDefinition scanner : scanners)
        {
            if (scanner.getComPort()
                       .intValue() == comPort)
            {
                return scanner;
            }
        }
        return null;
    }

    @Override
    public String toString()
    {
        return getName();
    }

    /**
     * Orders sheds by name using String.compareTo, which is case-sensitive; both names must be
     * set.
     */
    @Override
    public int compareTo(PackingShed o)
    {
        return getName().compareTo(o.getName());
    }

    /**
     * Delegates id assignment to each server in turn.
     */
    public PackingShed<?> setIds()
    {
        for (Server server : getServers())
        {
            server.setIds();
        }
        return this;
    }

    /**
     * Falls back to the name when the display name is null or empty.
     */
    public String getDisplayName()
    {
        if (Strings.isNullOrEmpty(displayName))
        {
            return name;
        }
        return displayName;
    }

    public PackingShed<?> setDisplayName(String displayName)
    {
        this.displayName = displayName;
        return this;
    }

    public ArrayList<UWEGraderScannerDefinition> getScanners()
    {
        return scanners;
    }

    public MonitorsList getMonitors()
    {
        return monitors;
    }

    public TreeSet<String> getPrinters()
    {
        return printers;
    }

    /**
     * The first read creates a random id and stores it, so later reads, equals and hashCode all
     * see the same value.
     */
    @Override
    public UUID getId()
    {
        if (id == null)
        {
            id = UUID.randomUUID();
        }
        return id;
    }

    public PackingShed<?> setId(UUID id)
    {
        this.id = id;
        return this;
    }

    public String getName()
    {
        return name;
    }

    public PackingShed<?> setName(String name)
    {
        this.name = name;
        return this;
    }

    public LocalDateTime getCreatedOn()
    {
        return createdOn;
    }

    public PackingShed<?> setCreatedOn(LocalDateTime createdOn)
    {
        this.createdOn = createdOn;
        return this;
    }

    public LocalDateTime getLastUpdatedOn()
    {
        return lastUpdatedOn;
    }

    public PackingShed<?> setLastUpdatedOn(LocalDateTime lastUpdatedOn)
    {
        this.lastUpdatedOn = lastUpdatedOn;
        return this;
    }

    /**
     * Recreates a missing config and applies defaults when its bonus colour is null, treating that
     * colour as the sign that defaults were never applied. The stored object is returned, so edits
     * to it persist.
     */
    public DashboardConfig getDefaultConfig()
    {
        if (defaultConfig == null)
        {
            defaultConfig = new DashboardConfig();
        }
        if (defaultConfig.getBonusColour() == null)
        {
            defaultConfig.applyDefaults();
        }
        return defaultConfig;
    }

    public PackingShed<?> setDefaultConfig(DashboardConfig defaultConfig)
    {
        this.defaultConfig = defaultConfig;
        return this;
    }

    public Set<DashboardConfig> getSlideshow()
    {
        return slideshow;
    }

    public PackingShed<?> setSlideshow(Set<DashboardConfig> slideshow)
    {
        this.slideshow = slideshow;
        return this;
    }

    public Set<DashboardConfig> getDashboardConfigurations()
    {
        return dashboardConfigurations;
    }

    public PackingShed<?> setDashboardConfigurations(Set<DashboardConfig> dashboardConfigurations)
    {
        this.dashboardConfigurations = dashboardConfigurations;
        return this;
    }

    public double getMaxPackKG()
    {
        return maxPackKG;
    }

    public PackingShed<?> setMaxPackKG(double maxPackKG)
    {
        this.maxPackKG = maxPackKG;
        return this;
    }

    public double getMaxWasteKG()
    {
        return maxWasteKG;
    }

    public PackingShed<?> setMaxWasteKG(double maxWasteKG)
    {
        this.maxWasteKG = maxWasteKG;
        return this;
    }

    public double getCalibrationGram()
    {
        return calibrationGram;
    }

    public PackingShed<?> setCalibrationGram(double calibrationGram)
    {
        this.calibrationGram = calibrationGram;
        return this;
    }

    public String getCalibrationGramString()
    {
        return calibrationGramString;
    }

    public PackingShed<?> setCalibrationGramString(String calibrationGramString)
    {
        this.calibrationGramString = calibrationGramString;
        return this;
    }

    public double getWasteWarningDefault()
    {
        return wasteWarningDefault;
    }

    public PackingShed<?> setWasteWarningDefault(double wasteWarningDefault)
    {
        this.wasteWarningDefault = wasteWarningDefault;
        return this;
    }

    public double getWasteSevereDefault()
    {
        return wasteSevereDefault;
    }

    public PackingShed<?> setWasteSevereDefault(double wasteSevereDefault)
    {
        this.wasteSevereDefault = wasteSevereDefault;
        return this;
    }

    public double getPackingWarningDefault()
    {
        return packingWarningDefault;
    }

    public PackingShed<?> setPackingWarningDefault(double packingWarningDefault)
    {
        this.packingWarningDefault = packingWarningDefault;
        return this;
    }

    public double getPackingSevereDefault()
    {
        return packingSevereDefault;
    }

    public PackingShed<?> setPackingSevereDefault(double packingSevereDefault)
    {
        this.packingSevereDefault = packingSevereDefault;
        return this;
    }

    public boolean isBonusPerPackInstructionDefault()
    {
        return bonusPerPackInstructionDefault;
    }

    public PackingShed<?> setBonusPerPackInstructionDefault(boolean bonusPerPackInstructionDefault)
    {
        this.bonusPerPackInstructionDefault = bonusPerPackInstructionDefault;
        return this;
    }

    public int getXstMaximumAllowedKg()
    {
        return xstMaximumAllowedKg;
    }

    public PackingShed<?> setXstMaximumAllowedKg(int xstMaximumAllowedKg)
    {
        this.xstMaximumAllowedKg = xstMaximumAllowedKg;
        return this;
    }

    public int getXstMaximumAllowedWasteKg()
    {
        return xstMaximumAllowedWasteKg;
    }

    public PackingShed<?> setXstMaximumAllowedWasteKg(int xstMaximumAllowedWasteKg)
    {
        this.xstMaximumAllowedWasteKg = xstMaximumAllowedWasteKg;
        return this;
    }

    public String getSelectedPrinterName()
    {
        return selectedPrinterName;
    }

    public PackingShed<?> setSelectedPrinterName(String selectedPrinterName)
    {
        this.selectedPrinterName = selectedPrinterName;
        return this;
    }

    public int getServerCount()
    {
        return getServers().size();
    }

    /**
     * Counts graders from getAllGraders, so a grader that is equal across servers is counted once.
     */
    public int getGraderCount()
    {
        return getAllGraders().size();
    }

    public int getScannerCount()
    {
        return getScanners().size();
    }

    /**
     * Returns the same field as getSelectedPrinterName.
     */
    public String getPrinterName()
    {
        return selectedPrinterName;
    }

    public int getMonitorCount()
    {
        return monitors.getMonitors()
                       .size();
    }

    public boolean isSystem()
    {
        return system;
    }

    @SuppressWarnings("unchecked")
    public PackingShed<J> setSystem(boolean system)
    {
        this.system = system;
        return this;
    }

    public Set<PackingSessionMetaData> getPackingSessionMetaData()
    {
        return packingSessionMetaData;
    }

    /**
     * Returns the first session with that id in the set's sorted order, or null when none matches.
     */
    public PackingSessionMetaData getPackingSessionMetaData(UUID sessionId)
    {
        return packingSessionMetaData.stream()
                                     .filter(packingSessionMetaDatum -> packingSessionMetaDatum.getPackingSessionId()
                                                                                               .equals(sessionId))
                                     .findFirst()
                                     .orElse(null);
    }

    public UUID getFarmId()
    {
        return farmId;
    }

    @SuppressWarnings("unchecked")
    public PackingShed<J> setFarmId(UUID farmId)
    {
        this.farmId = farmId;
        return this;
    }

    /**
     * Sorts all sessions by planning date, newest first, and keeps the first one flagged as
     * system. This yields the latest-planned system session, or null when none is flagged.
     */
    public PackingSessionMetaData getCurrentSessionMetaData()
    {
        PackingSessionMetaData metaData = getPackingSessionMetaData().stream()
                                                                     .sorted(Comparator.comparing(
                                                                             PackingSessionMetaData::getPackingSessionPlanningDate)
                                                                                       .reversed())
                                                                     .filter(PackingSessionMetaData::isSystem)
                                                                     .findFirst()
                                                                     .orElse(null);
        if (metaData != null)
        {
            // Derive a missing status from the session's recorded dates
            if (metaData.getStatus() == null)
            {
                // The end date is checked before the start date, so a session with both is
                // finalized, one with only a start is started, and one with neither is planned.
                // The derived status is written back to the stored metadata.
                if (metaData.getPackingSessionEndDate() != null)
                {
                    metaData.setStatus(PackingSessionStatus.PackingSessionFinalized);
                }
                else if (metaData.getPackingSessionStartDate() != null)
                {
                    metaData.setStatus(PackingSessionStatus.PackingSessionStarted);
                }
                else
                {
                    metaData.setStatus(PackingSessionStatus.PackingSessionPlanned);
                }
            }
        }
        return metaData;
    }

    public int getSessionsCount()
    {
        return getPackingSessionMetaData().size();
    }

    /**
     * Created empty on first read by getBarcodeSetup.
     */
    private BarcodeSetup barcodeSetup;

    public BarcodeSetup getBarcodeSetup()
    {
        if (barcodeSetup == null)
        {
            barcodeSetup = new BarcodeSetup();
        }
        return barcodeSetup;
    }

    public PackingShed<J> setBarcodeSetup(BarcodeSetup barcodeSetup)
    {
        this.barcodeSetup = barcodeSetup;
        return this;
    }
}
