/*
 * Converts between pack instructions and the shapes the web's screens send and read, and builds
 * the command that stores an instruction on a grader. An instruction's three images live in its
 * packing materials map under slots 0 to 2, and a material whose image number is 0 marks an empty
 * slot. The image method reads that rule, fromForm fills empty slots with such a material, and the
 * list row, the form view and the command all take their images through image. When the form
 * leaves a numeric field out or blank, the instruction keeps its current value for it.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.materials.MaterialImage;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackingMaterial;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.web.dto.BarcodeBatchSummaryDTO;
import za.co.pelbeto.web.dto.MaterialListDTO;
import za.co.pelbeto.web.dto.PackInstructionDTO;
import za.co.pelbeto.web.dto.PackInstructionListDTO;
import za.co.pelbeto.messaging.client.packinstructions.SavePackInstructionSingleCommand;

/**
 * Pack instructions and materials in the shapes the web's screens read, and the grader command
 * that saves an instruction.
 */
public final class PackInstructionMappings
{
    /**
     * The class holds only static methods, so no instance is made.
     */
    private PackInstructionMappings()
    {
    }

    /**
     * The material in the instruction's image slot (0 to 2), or null for an empty or unused slot.
     */
    public static Material<?> image(PackInstruction packInstruction, int slot)
    {
        // Slot numbers are the map keys, so a slot with no entry gives null.
        PackingMaterial packingMaterial = packInstruction.getPackingMaterialsMap()
                                                         .get(slot);
        // A filler material with image number 0 reads as empty. A slot that fromForm filled
        // therefore gives null here and index 0 in the command.
        return packingMaterial == null || imageNumber(packingMaterial.getMaterial()) == 0 ? null : packingMaterial.getMaterial();
    }

    /**
     * Builds the image entry of a list row or form view. A null material gives a null entry, so an
     * empty slot shows as no image.
     */
    public static MaterialListDTO toMaterialListDTO(Material<?> material, PackingShed<?> packingShed)
    {
        if (material == null)
        {
            return null;
        }
        // A material with no image still gives an entry, with only its id, name and category set.
        MaterialImage<?> image = material.getImages();
        // Ids are turned to text with String.valueOf, so a null id is sent as the text "null".
        MaterialListDTO dto = new MaterialListDTO().setId(String.valueOf(material.getId()))
                                                   .setName(material.getName())
                                                   .setMaterialCategoryId(String.valueOf(material.getMaterialCategoryId()));
        if (image != null)
        {
            // Missing numbers become 0. The required field is the size of getMissingGraderDetails
            // for the shed, or 0 when there is no shed.
            dto.setImageId(String.valueOf(image.getId()))
               .setExtension(image.getExtension())
               .setChecksum(image.getChecksum() == null ? 0 : image.getChecksum())
               .setOriginalFileChecksum(image.getOriginalFileChecksum() == null ? 0 : image.getOriginalFileChecksum())
               .setFile(image.getImageNumber() == null ? 0 : image.getImageNumber())
               .setSize(image.getFileSize() == null ? 0 : image.getFileSize())
               .setRequired(packingShed == null ? 0 : image.getMissingGraderDetails(packingShed)
                                                           .size());
        }
        return dto;
    }

    /**
     * Builds one row of the instruction list. The missing graders field is the size of
     * getMissingGraderDetails for the shed, or 0 without a shed. The summary is null when the
     * instruction has none.
     */
    public static PackInstructionListDTO toListDTO(PackInstruction packInstruction, PackingShed<?> packingShed)
    {
        return new PackInstructionListDTO().setId(packInstruction.getId())
                                           .setName(packInstruction.getName())
                                           .setDescription(packInstruction.getDescription())
                                           .setUnitWeight(packInstruction.getUnitWeight())
                                           .setUnitsPerPallet(packInstruction.getUnitsPerPallet())
                                           .setUnitsPerBox(packInstruction.getUnitsPerBox())
                                           .setImage1(toMaterialListDTO(image(packInstruction, 0), packingShed))
                                           .setImage2(toMaterialListDTO(image(packInstruction, 1), packingShed))
                                           .setImage3(toMaterialListDTO(image(packInstruction, 2), packingShed))
                                           .setMissingGraders(packingShed == null ? 0 : packInstruction.getMissingGraderDetails(packingShed)
                                                                                                       .size())
                                           .setFileNumber(packInstruction.getFileNumber())
                                           .setSummary(packInstruction.getSummary() == null ? null : new BarcodeBatchSummaryDTO().setBarcodesCreated(packInstruction.getSummary()
                                                                                                                                                                    .getBarcodesCreated())
                                                                                                                                   .setBarcodesScanned(packInstruction.getSummary()
                                                                                                                                                                      .getBarcodesScanned()));
    }

    /**
     * Builds the full form view. The file number goes out as text, the deleted flag and checksum
     * go out as stored, and the shed is used only for the image entries.
     */
    public static PackInstructionDTO toDTO(PackInstruction packInstruction, PackingShed<?> packingShed)
    {
        return new PackInstructionDTO().setId(packInstruction.getId())
                                       .setName(packInstruction.getName())
                                       .setFileNumber(String.valueOf(packInstruction.getFileNumber()))
                                       .setDeleted(packInstruction.isDeleted())
                                       .setChecksum(packInstruction.getChecksum())
                                       .setDescription(packInstruction.getDescription())
                                       .setBerryWeight(packInstruction.getBerryWeight())
                                       .setBerrySizeLow(packInstruction.getBerrySizeLow())
                                       .setBerrySizeHigh(packInstruction.getBerrySizeHigh())
                                       .setLowLimit(packInstruction.getLowLimit())
                                       .setHighLimit(packInstruction.getHighLimit())
                                       .setUnitWeight(packInstruction.getUnitWeight())
                                       .setUnitsPerPallet(packInstruction.getUnitsPerPallet())
                                       .setUnitsPerBox(packInstruction.getUnitsPerBox())
                                       .setCentsBonusPerStaffMember(packInstruction.getCentsBonusPerStaffMember())
                                       .setTokenRating(packInstruction.getTokenRating())
                                       .setTokenEkwRate(packInstruction.getTokenEkwRate())
                                       .setTareLowLimit(packInstruction.getTareLowLimit())
                                       .setTareHighLimit(packInstruction.getTareHighLimit())
                                       .setLockoutLowLimit(packInstruction.getLockoutLowLimit())
                                       .setLockoutDelay(packInstruction.getLockoutDelay())
                                       .setImage1(toMaterialListDTO(image(packInstruction, 0), packingShed))
                                       .setImage2(toMaterialListDTO(image(packInstruction, 1), packingShed))
                                       .setImage3(toMaterialListDTO(image(packInstruction, 2), packingShed))
                                       .setBoxCountWarning(packInstruction.getBoxCountWarning())
                                       .setBoxCountReached(packInstruction.getBoxCountReached())
                                       .setPalletCountWarning(packInstruction.getPalletCountWarning())
                                       .setPalletCountReached(packInstruction.getPalletCountReached());
    }

    /**
     * Copies the web's instruction form (PackInstructionDataType fields) onto the instruction; the
     * image slots name materials of the farm by id.
     */
    public static PackInstruction fromForm(Map<String, Object> form, PackInstruction packInstruction, Farm<?> farm)
    {
        // The name is copied as sent, null included, while a missing description becomes an empty
        // string.
        packInstruction.setName(text(form, "name"))
                       .setDescription(text(form, "description") == null ? "" : text(form, "description"))
                       .setBerryWeight(number(form, "berryWeight", packInstruction.getBerryWeight()))
                       .setBerrySizeLow(number(form, "berrySizeLow", packInstruction.getBerrySizeLow()))
                       .setBerrySizeHigh(number(form, "berrySizeHigh", packInstruction.getBerrySizeHigh()))
                       .setLowLimit(number(form, "lowLimit", packInstruction.getLowLimit()))
                       .setHighLimit(number(form, "highLimit", packInstruction.getHighLimit()))
                       .setUnitWeight(number(form, "unitWeight", packInstruction.getUnitWeight()))
                       .setUnitsPerPallet((int) number(form, "unitsPerPallet", packInstruction.getUnitsPerPallet()))
                       .setUnitsPerBox((int) number(form, "unitsPerBox", packInstruction.getUnitsPerBox()))
                       .setCentsBonusPerStaffMember(number(form, "centsBonusPerStaffMember", packInstruction.getCentsBonusPerStaffMember()))
                       .setTokenRating(number(form, "tokenRating", packInstruction.getTokenRating()))
                       .setTokenEkwRate(number(form, "tokenEkwRate", packInstruction.getTokenEkwRate()))
                       .setTareLowLimit(number(form, "tareLowLimit", packInstruction.getTareLowLimit()))
                       .setTareHighLimit(number(form, "tareHighLimit", packInstruction.getTareHighLimit()))
                       .setLockoutLowLimit(number(form, "lockoutLowLimit", packInstruction.getLockoutLowLimit()))
                       .setLockoutDelay(number(form, "lockoutDelay", packInstruction.getLockoutDelay()))
                       .setBoxCountWarning((int) number(form, "boxCountWarning", packInstruction.getBoxCountWarning()))
                       .setBoxCountReached((int) number(form, "boxCountReached", packInstruction.getBoxCountReached()))
                       .setPalletCountWarning((int) number(form, "palletCountWarning", packInstruction.getPalletCountWarning()))
                       .setPalletCountReached((int) number(form, "palletCountReached", packInstruction.getPalletCountReached()));
        // Image slots are set from the form's material ids; an absent or blank id passes null.
        packInstruction.setImage1(material(form, "image1", farm));
        packInstruction.setImage2(material(form, "image2", farm));
        packInstruction.setImage3(material(form, "image3", farm));
        // A slot the form leaves empty holds the unused image, image 0, as PackInstruction's own
        // first fill does: its checksum reads all three slots.
        for (int slot = 0; slot < 3; slot++)
        {
            // putIfAbsent leaves any slot already in the map untouched and adds only the missing
            // ones.
            packInstruction.getPackingMaterialsMap()
                           .putIfAbsent(slot, new PackingMaterial().setMaterialOrder(slot)
                                                                   .setMaterial(new Material<>().setImages(new MaterialImage<>().setImageNumber(0))));
        }
        return packInstruction;
    }

    /**
     * The grader command that saves the instruction in its file slot, expecting its checksum back.
     */
    public static SavePackInstructionSingleCommand saveCommand(PackInstruction packInstruction)
    {
        // Each slot goes through image, so an empty or filler slot becomes index 0 in the command.
        Material<?> image1 = image(packInstruction, 0);
        Material<?> image2 = image(packInstruction, 1);
        Material<?> image3 = image(packInstruction, 2);
        // A null or zero checksum counts as never computed, so one is generated before the command
        // is built.
        Integer checksum = packInstruction.getChecksum();
        if (checksum == null || checksum == 0)
        {
            checksum = packInstruction.generateChecksum();
        }
        // The command uses the file number as its index, the low tare limit as its tare and the
        // low lockout limit as its lockout range. The lockout delay is cut to a whole number, so
        // 2.9 becomes 2.
        return new SavePackInstructionSingleCommand().setFileIndex(packInstruction.getFileNumber())
                                                     .setName(packInstruction.getName())
                                                     .setHighLimit(packInstruction.getHighLimit())
                                                     .setLowLimit(packInstruction.getLowLimit())
                                                     .setTare(packInstruction.getTareLowLimit())
                                                     .setBerryWeight(packInstruction.getBerryWeight())
                                                     .setLockoutRange(packInstruction.getLockoutLowLimit())
                                                     .setLockoutDelay((int) packInstruction.getLockoutDelay())
                                                     .setImage1Index(imageNumber(image1))
                                                     .setImage2Index(imageNumber(image2))
                                                     .setImage3Index(imageNumber(image3))
                                                     .setExpectedChecksum(checksum);
    }

    /**
     * Gives 0 when the material, its image or the image number is missing, so a null slot and a
     * filler slot give the same index.
     */
    private static Integer imageNumber(Material<?> material)
    {
        return material == null || material.getImages() == null || material.getImages()
                                                                           .getImageNumber() == null ? 0 : material.getImages()
                                                                                                                   .getImageNumber();
    }

    /**
     * Reads a form value as text, or null when the key is missing.
     */
    private static String text(Map<String, Object> form, String key)
    {
        Object value = form.get(key);
        return value == null ? null : value.toString();
    }

    /**
     * A missing or blank value gives the fallback. Text that is not a number makes
     * Double.parseDouble throw.
     */
    private static double number(Map<String, Object> form, String key, double fallback)
    {
        Object value = form.get(key);
        return value == null || value.toString()
                                     .isBlank() ? fallback : Double.parseDouble(value.toString());
    }

    /**
     * Accepts either a select object, whose id key is read, or the id itself. A missing or blank
     * id gives null, and an id that is not a UUID throws.
     */
    private static Material<?> material(Map<String, Object> form, String key, Farm<?> farm)
    {
        Object value = form.get(key);
        Object id = value instanceof Map<?, ?> map ? map.get("id") : value;
        return id == null || id.toString()
                               .isBlank() ? null : farm.getMaterialByID(UUID.fromString(id.toString()));
    }
}
