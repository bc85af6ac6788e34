/*
 * Stores fruit-orchard blocks as involved parties in the activity master warehouse and reads them
 * back into Block objects. A block's fields are written as name types and classifications on its
 * own party, and the block is linked to its farm's party as a child whose relationship value is
 * the block number. findBlock and getAllBlocks walk those child links from the farm, and toBlock
 * rebuilds a Block from one pivot query over the stored classifications. Services are fetched on
 * demand from IGuiceContext rather than held in fields, so the class keeps no state of its own.
 */
package za.co.pelbeto.server;

import com.google.common.base.Strings;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.types.NameTypes;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.pairing.Pair;
import com.dradetor.guicedpersistence.lambda.TransactionalSupplier;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import lombok.extern.java.Log;

import org.jboss.logmanager.Level;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.Block;
import za.co.pelbeto.server.dbfields.BlockClassifications;
import za.co.pelbeto.server.dbfields.GraderIdentificationTypes;
import za.co.pelbeto.server.services.IBlockService;
import za.co.pelbeto.server.services.IFarmService;

@Log
public class BlockService implements IBlockService<BlockService> {

    /**
     * Creates the block's party, then registers two async callbacks on the creation future: one
     * writes names and classifications, the other links the block to the farm. farmName and
     * blockNumber are not read; the block number comes from the block itself.
     */
    @Override
    public Block createBlock(String farmName, Farm<?> farm, String blockNumber, Block block, ISystems<?,?> system, UUID... identityToken) {
        IInvolvedPartyService<?> involvedPartyService = IGuiceContext.get(IInvolvedPartyService.class);
        IInvolvedParty<?, ?> farmIp = farm.getInvolvedParty();

        block.setFarm(farm);
        // The block's id becomes the party key passed to create, so an id the caller already set
        // is kept, and toBlock later reads the same UUID back.
        if(block.getId() == null) {
            block.setId(UUID.randomUUID());
        }

        // The identification pair is the Block identification type with the block number, so
        // parties are identified per block number.
        Pair<String, String> pair = Pair.of(GraderIdentificationTypes.Block.toString(), block.getBlockNumber());
        CompletableFuture<IInvolvedParty<?, ?>> blockIpFuture = involvedPartyService.create(system, block.getId()
                .toString(), pair, false, identityToken);

        // Runs on the default async executor once creation finishes, writing the block's fields
        // through a TransactionalSupplier taken from the context.
        blockIpFuture.whenCompleteAsync((blockIp, error) -> {
            if (error != null) {
                log.log(Level.SEVERE, "Could not create block", error);
            } else {
                TransactionalSupplier<IInvolvedParty<?, ?>> blockConfig = IGuiceContext.get(TransactionalSupplier.class);
                blockConfig.setConsumer(() -> {
                    // The plant year is stored as the first name, the surname is left empty, and
                    // the block number is used as both preferred and common name.
                    blockIp.addInvolvedPartyNameType(NameTypes.FirstNameType, "" + block.getPlantYear(), system, identityToken);
                    blockIp.addInvolvedPartyNameType(NameTypes.SurnameType, "", system, identityToken);
                    blockIp.addInvolvedPartyNameType(NameTypes.PreferredNameType, block.getBlockNumber(), system, identityToken);
                    blockIp.addInvolvedPartyNameType(NameTypes.CommonNameType, block.getBlockNumber(), system, identityToken);

                    // Numbers are stored as text through "" + value; for example, an area of 12.5
                    // becomes "12.5", which toBlock parses back with Double.valueOf.
                    blockIp.addOrReuseClassification(BlockClassifications.BlockNumber, block.getBlockNumber(), system, identityToken);
                    blockIp.addOrReuseClassification(BlockClassifications.BlockYear, "" + block.getPlantYear(), system, identityToken);
                    blockIp.addOrReuseClassification(BlockClassifications.BlockVariety, block.getVariety(), system, identityToken);
                    blockIp.addOrReuseClassification(BlockClassifications.BlockRootStock, block.getRootStock(), system, identityToken);
                    blockIp.addOrReuseClassification(BlockClassifications.BlockBetweenRow, "" + block.getBetweenRow(), system, identityToken);
                    blockIp.addOrReuseClassification(BlockClassifications.BlockInRow, "" + block.getInRow(), system, identityToken);
                    blockIp.addOrReuseClassification(BlockClassifications.BlockTotalStock, "" + block.getTotalStocks(), system, identityToken);
                    blockIp.addOrReuseClassification(BlockClassifications.BlockArea, "" + block.getArea(), system, identityToken);
                    blockIp.addOrReuseClassification(BlockClassifications.BlockWateringSystem, block.getWateringSystem(), system, identityToken);
                    blockIp.addOrReuseClassification(BlockClassifications.BlockShade, block.getShade(), system, identityToken);
                    return blockIp;
                });
            }
        });
        // A second, separate callback on the same future, so the linking step and the field writes
        // are not ordered against each other.
        blockIpFuture.whenCompleteAsync((blockIp, error) -> {
            if (error != null) {
                log.log(Level.SEVERE, "Could not create block", error);
            } else {
                TransactionalSupplier<IInvolvedParty<?, ?>> blockConfig = IGuiceContext.get(TransactionalSupplier.class);
                blockConfig.setConsumer(() -> {
                    // The relationship value is the block number, which findBlock matches and
                    // getAllBlocks reads back as child.getValue().
                    farmIp.addChild((IWarehouseTable) blockIp, BlockClassifications.BlockClassifications.toString(), block.getBlockNumber(), system, identityToken);
                    return farmIp;
                });
            }
        });
        block.setFarm(farm);
        // The block is added to the farm before the wait, so it stays on the farm object even when
        // creation then fails.
        farm.addBlock(block);
        try {
            // Waits only for the creation future itself; the two callback stages above are
            // separate futures that are not awaited, so they may still be running when the block
            // is returned. Interruption and creation failure are rethrown wrapped in
            // RuntimeException.
            blockIpFuture.get();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        }
        return block;
    }

    /**
     * Works synchronously on the party the block already carries, so the block must have been
     * loaded with its involved party set. It re-adds the farm link and rewrites every name type
     * and classification.
     */
    @Override
    public Block updateBlock(String farmName, Farm<?> farm, String blockNumber, Block block, ISystems<?,?> system, UUID... identityToken) {
        IInvolvedPartyService<?> involvedPartyService = IGuiceContext.get(IInvolvedPartyService.class);
        IInvolvedParty<?, ?> farmIp = farm.getInvolvedParty();
        farm.addBlock(block);

        Pair.of(GraderIdentificationTypes.Block.toString(), block.getBlockNumber());

        IInvolvedParty<?, ?> blockIp = block.getInvolvedParty();
        farmIp.addChild((IWarehouseTable) blockIp, BlockClassifications.BlockClassifications.toString(), block.getBlockNumber(), system, identityToken);

        blockIp.addInvolvedPartyNameType(NameTypes.FirstNameType, "" + block.getPlantYear(), system, identityToken);
        blockIp.addInvolvedPartyNameType(NameTypes.SurnameType, "", system, identityToken);
        blockIp.addInvolvedPartyNameType(NameTypes.PreferredNameType, block.getBlockNumber(), system, identityToken);
        blockIp.addInvolvedPartyNameType(NameTypes.CommonNameType, block.getBlockNumber(), system, identityToken);

        // Unlike createBlock, which calls addOrReuseClassification, each value here goes through
        // addOrUpdateClassification.
        blockIp.addOrUpdateClassification(BlockClassifications.BlockNumber, block.getBlockNumber(), system, identityToken);
        blockIp.addOrUpdateClassification(BlockClassifications.BlockYear, "" + block.getPlantYear(), system, identityToken);
        blockIp.addOrUpdateClassification(BlockClassifications.BlockVariety, block.getVariety(), system, identityToken);
        blockIp.addOrUpdateClassification(BlockClassifications.BlockRootStock, block.getRootStock(), system, identityToken);
        blockIp.addOrUpdateClassification(BlockClassifications.BlockBetweenRow, "" + block.getBetweenRow(), system, identityToken);
        blockIp.addOrUpdateClassification(BlockClassifications.BlockInRow, "" + block.getInRow(), system, identityToken);
        blockIp.addOrUpdateClassification(BlockClassifications.BlockTotalStock, "" + block.getTotalStocks(), system, identityToken);
        blockIp.addOrUpdateClassification(BlockClassifications.BlockArea, "" + block.getArea(), system, identityToken);
        blockIp.addOrUpdateClassification(BlockClassifications.BlockWateringSystem, block.getWateringSystem(), system, identityToken);
        blockIp.addOrUpdateClassification(BlockClassifications.BlockShade, block.getShade(), system, identityToken);
        return block;
    }

    @Override
    public void removeCache(String farmName, Farm<?> farm, Block block, ISystems<?,?> system, UUID... identityToken) {

    }

    /**
     * Looks the block up among the farm party's children by the block classification's name and
     * the block number, then rebuilds it. Returns null when no child matches.
     */
    @Override
    public Block findBlock(String farmName, Farm<?> farm, String blockNumber, ISystems<?,?> system, UUID... identityToken) {
        IClassificationService<?> classificationService = IGuiceContext.get(IClassificationService.class);
        IClassification<?, ?> classification = classificationService.find(BlockClassifications.BlockClassifications, system, identityToken);
        List<? extends IRelationshipValue<? extends IInvolvedParty<?, ? extends IInvolvedPartyQueryBuilder<?, ?>>, ? extends IInvolvedParty<?, ? extends IInvolvedPartyQueryBuilder<?, ?>>, ?>> children =
                farm.getInvolvedParty().findChildren(classification.getName(), "" + blockNumber, system, identityToken);
        if (children.isEmpty()) {
            return null;
        }
        // When several children match, only the first in the returned list is used.
        IInvolvedParty<?, ?> packshedIp = children.get(0).getSecondary();
        Block block = new Block();
        block.setInvolvedParty(packshedIp);
        return toBlock(farmName, farm, blockNumber, block, system, identityToken);
    }

    /**
     * farmName and blockNumber are not read; the result depends only on the farm and on the party
     * held by the given block.
     */
    @Override
    public Block toBlock(String farmName, Farm<?> farm, String blockNumber, Block blockWithInvolvedParty, ISystems<?,?> system, UUID... identityToken) {
        return toBlock(farm, blockWithInvolvedParty.getInvolvedParty(), system, identityToken);
    }
    /**
     * Returns the given block as it is, with no lookup or write.
     */
    @Override
    public Block updateCache(String farmName, Farm<?> farm, Block block, ISystems<?, ?> system, UUID... identityToken) {
        return block;
    }
    /**
     * Rebuilds a Block from a party: id and last-modified date come from the party itself, the
     * farm from the argument or from the parent link, and the fields from one pivot row. Returns
     * null when the pivot yields no row.
     */
    @Override
    public Block toBlock(Farm<?> farm, IInvolvedParty<?, ?> ipBlock, ISystems<?,?> system, UUID... identityToken) {
        Block block = new Block();
        // The party id must be UUID text; createBlock stores block.getId().toString(), so this
        // parses back to the same id.
        block.setId(UUID.fromString(ipBlock.getId()));
        block.setInvolvedParty(ipBlock);
        block.setLastModified(ipBlock.getEffectiveFromDate().toLocalDateTime());
        if(farm == null || Strings.isNullOrEmpty(farm.getName())) {
            // No usable farm given, resolve it from the block's parent relationship
            IInvolvedParty<?, ?> parent = block.getInvolvedParty().findParent("", BlockClassifications.BlockClassifications.toString(), system, identityToken);
            IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
            block.setFarm(farmService.toFarm(parent, system, identityToken));
        } else {
            block.setFarm(farm);
        }

        // Pivots the stored classifications for this party into columns, with BlockNumber first
        // and then the nine listed names in this order, which fixes the indexes read below.
        List<Object[]> values = ipBlock.builder().getClassificationsValuePivot(BlockClassifications.BlockNumber.toString(), ipBlock.getId().toString(), system, identityToken,
                BlockClassifications.BlockYear.toString(),
                BlockClassifications.BlockVariety.toString(),
                BlockClassifications.BlockRootStock.toString(),
                BlockClassifications.BlockBetweenRow.toString(),
                BlockClassifications.BlockInRow.toString(),
                BlockClassifications.BlockTotalStock.toString(),
                BlockClassifications.BlockArea.toString(),
                BlockClassifications.BlockWateringSystem.toString(),
                BlockClassifications.BlockShade.toString());

        if (values.isEmpty()) {
            return null;
        }
        // Only the first row is read if the pivot returns more than one.
        Object[] row = values.stream().findFirst().orElseThrow();
        // Index 0 is not read; indexes 1 to 10 follow the order of the names in the pivot call, so
        // adding or reordering a classification there shifts every index here.
        block.setBlockNumber(row[1].toString());
        // Each numeric column must hold parseable text, or valueOf throws NumberFormatException;
        // for example, a stored "2015" becomes plant year 2015, and a null column throws
        // NullPointerException on toString.
        block.setPlantYear(Integer.valueOf(row[2].toString()));
        block.setVariety(row[3].toString());
        block.setRootStock(row[4].toString());
        block.setBetweenRow(Double.valueOf(row[5].toString()));
        block.setInRow(Double.valueOf(row[6].toString()));
        block.setTotalStocks(Integer.valueOf(row[7].toString()));
        block.setArea(Double.valueOf(row[8].toString()));
        block.setWateringSystem(row[9].toString());
        block.setShade(row[10].toString());

        return block;
    }

    /**
     * Loads every block of a farm by reading the farm's block children, passing null as the value,
     * and looking each one up again through findBlock.
     */
    @Override
    public Set<Block> getAllBlocks(Farm<?> farm, ISystems<?,?> system, UUID... identityToken) {
        List<? extends IRelationshipValue<? extends IInvolvedParty<?, ? extends IInvolvedPartyQueryBuilder<?, ?>>, ? extends IInvolvedParty<?, ? extends IInvolvedPartyQueryBuilder<?, ?>>, ?>> children = farm.getInvolvedParty().findChildren(BlockClassifications.BlockClassifications.toString(), null, system, identityToken);
        // A TreeSet orders blocks by Block's natural ordering, and two blocks that compare equal
        // are kept only once.
        Set<Block> out = new TreeSet<>();
        for (IRelationshipValue<? extends IInvolvedParty<?, ? extends IInvolvedPartyQueryBuilder<?, ?>>, ? extends IInvolvedParty<?, ? extends IInvolvedPartyQueryBuilder<?, ?>>, ?> child : children) {
            String blockNumber = child.getValue();
            // Each child is loaded again by its number. A block whose classifications are not
            // stored yet comes back null and is skipped, because TreeSet.add throws on null.
            Block block = findBlock(farm.getName(), farm, blockNumber, system, identityToken);
            if (block == null) {
                continue;
            }
            // Each loaded block is also added to the farm object, so the farm reflects what was
            // read.
            farm.addBlock(block);
            out.add(block);
        }
        return out;
    }
}
