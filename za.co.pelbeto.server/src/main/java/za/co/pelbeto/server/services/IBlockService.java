/*
 * Declares operations on the blocks of a farm. It can create, update and find a block by farm and
 * block number, and convert to a Block in two ways. It can also list all of a farm's blocks and
 * remove or update a block's cache entry. Every method takes a system and a variable number of
 * UUID system tokens.
 */
package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.Block;

public interface IBlockService<J extends IBlockService<J>>
{
    //<editor-fold defaultstate="collapsed" desc="Block">
    Block createBlock(String farmName,
                      Farm<?> farm,
                      String blockNumber,
                      Block block,
                      ISystems<?,?> system,
                      UUID ... systemToken);

    /**
     * Takes exactly the same parameters as createBlock.
     */
    Block updateBlock(String farmName,
                      Farm<?> farm,
                      String blockNumber,
                      Block block,
                      ISystems<?,?> system,
                      UUID ... systemToken);

    /**
     * Takes the same identifying arguments as createBlock but no Block object.
     */
    Block findBlock(String farmName,
                    Farm<?> farm,
                    String blockNumber,
                    ISystems<?,?> system,
                    UUID ... systemToken);


    /**
     * This overload builds from a name and a block number. The other builds from a stored involved
     * party.
     */
    Block toBlock(String farmName,
                  Farm<?> farm,
                  String blockNumber,
                  Block blockWithInvolvedParty,
                  ISystems<?,?> system,
                  UUID ... systemToken);


    /**
     * Needs only the farm and the involved party, with no farm name or block number.
     */
    Block toBlock(Farm<?> farm,
                  IInvolvedParty<?,?> ipBlock,
                  ISystems<?,?> system,
                  UUID ... systemToken);


    /**
     * Returns a Set, so the blocks come back in no stated order.
     */
    Set<Block> getAllBlocks(Farm<?> farm,
                            ISystems<?,?> system,
                            UUID ... systemToken);


    /**
     * Returns nothing, while updateCache takes the same arguments and returns a Block.
     */
    void removeCache(String farmName,
                     Farm<?> farm,
                     Block block,
                     ISystems<?,?> system,
                     UUID ... systemToken);

    Block updateCache(String farmName,
                      Farm<?> farm,
                      Block block,
                      ISystems<?,?> system,
                      UUID ... systemToken);
    //</editor-fold>
}
