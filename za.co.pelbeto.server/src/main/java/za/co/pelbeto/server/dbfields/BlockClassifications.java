/*
 * Classification keys for planting blocks and pack-instruction groups. Block constants sit under
 * InvolvedPartyXClassification, and the three pack-instruction-group constants sit under
 * RulesTypeXClassification. classificationValue() gives the stored key as the constant's name,
 * apart from its description.
 */
package za.co.pelbeto.server.dbfields;

import com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts;

import static com.dradetor.activitymaster.fsdm.client.services.classifications.EnterpriseClassificationDataConcepts.*;

public enum BlockClassifications {
    /**
     * A constant may share the enum's own name, and it is referred to as
     * BlockClassifications.BlockClassifications.
     */
    BlockClassifications("Block Planting Classifications ", InvolvedPartyXClassification),
    BlockNumber("Block Number ", InvolvedPartyXClassification),
    BlockYear("Block Year ", InvolvedPartyXClassification),
    BlockVariety("Block Variety ", InvolvedPartyXClassification),
    BlockRootStock("Block Variety ", InvolvedPartyXClassification),
    BlockBetweenRow("Block Between Row ", InvolvedPartyXClassification),
    BlockInRow("Block In Row ", InvolvedPartyXClassification),
    BlockTotalStock("Block Total ", InvolvedPartyXClassification),
    BlockArea("Block Area ", InvolvedPartyXClassification),
    BlockWateringSystem("Block Watering System ", InvolvedPartyXClassification),
    BlockShade("Block Shade ", InvolvedPartyXClassification),
    /**
     * From here on, the concept switches to RulesTypeXClassification for the
     * pack-instruction-group keys.
     */
    PackInstructionGroupClassifications("The current or last registered total waste for the pack instruction group ", RulesTypeXClassification),
    PackInstructionGroupDefaultBlock("The default block involved party id to assign to the ruleset ", RulesTypeXClassification),
    PackInstructionGroupIcon("The icon for the pack instruction group", RulesTypeXClassification);
    private final String description;
    private EnterpriseClassificationDataConcepts concept;

    BlockClassifications(String description, EnterpriseClassificationDataConcepts concept) {
        this.description = description;
        this.concept = concept;
    }

    /**
     * This constructor leaves concept null.
     */
    BlockClassifications(String description) {
        this.description = description;
    }

    public String classificationDescription() {
        return description;
    }

    public EnterpriseClassificationDataConcepts concept() {
        return concept;
    }

    /**
     * Returns the constant's name rather than its description. For example, BlockNumber gives
     * "BlockNumber", not "Block Number ".
     */
    public String classificationValue() {
        return name();
    }


}
