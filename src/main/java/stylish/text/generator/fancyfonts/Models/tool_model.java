package stylish.text.generator.fancyfonts.Models;

/**
 * One entry of a tool list: a name and the drawable shown beside it.
 */
public class tool_model {
    private String name;
    private int img_id;

    public tool_model(String name, int img_id) {
        this.name = name;
        this.img_id = img_id;
    }

    public String getName() {
        return name;
    }

    public int getImg_id() {
        return img_id;
    }
}
