/*
 * Serves as the base for pages that, when the subclass supplies a non-empty title, build a
 * non-printing Bootstrap row with a full-width column, a page title box and an H4 heading, then
 * add that row to the page. The fields keep references into this tree so subclasses can reach its
 * parts. The setters only replace those references and do not change what was already added.
 * getRightSide adds an extra inline-flex container to the title box on demand.
 */
package za.co.seltavia.web.partials;

import com.google.common.base.Strings;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReferences;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.angular.modules.directives.OnClickListenerDirective;
import com.jwebmp.core.base.html.DivSimple;
import com.jwebmp.core.base.html.H4;
import com.jwebmp.plugins.bootstrap.containers.BSColumn;
import com.jwebmp.plugins.bootstrap.containers.BSRow;
import com.jwebmp.plugins.bootstrap.options.BSColumnOptions;

import za.co.seltavia.web.AppProvider;
import za.co.seltavia.web.AppService;

@NgComponentReferences(
		{
				@NgComponentReference(AppProvider.class),
				@NgComponentReference(OnClickListenerDirective.class),
				@NgComponentReference(AppService.class),
				@NgComponentReference(AppProvider.class)

		}
)
public abstract class DefaultPage<J extends DefaultPage<J>>
		extends DivSimple<J>
		implements INgComponent<J> {
	private BSRow<?> row;
	private BSColumn<?> titleColumn;
	private DivSimple<?> pageTitleBox;
	private DivSimple<?> pageTitleBoxLeftDiv;
	private H4<?> pageTitle;
	private DivSimple<?> leftSide;
	private DivSimple<?> rightSide;


	// getTitle runs inside this constructor, before subclass field initialisers, so it must not
	// depend on subclass instance fields. A null or empty title leaves every part null and adds
	// nothing to the page.
	public DefaultPage() {
		String title = getTitle();

		if (!Strings.isNullOrEmpty(title)) {
			row = new BSRow<>().addClass("noPrint");
			titleColumn = new BSColumn<>(BSColumnOptions.Col_12);

			pageTitleBox = new DivSimple<>();
			pageTitleBox.addClass("page-title-box");

			pageTitleBoxLeftDiv = new DivSimple<>();
			// display: contents makes this div lay out as if its children sat directly in the
			// title box.
			pageTitleBoxLeftDiv.addStyle("display", "contents");
			pageTitleBox.add(pageTitleBoxLeftDiv);

			pageTitleBox.addStyle("margin-bottom", "0px");


			pageTitle = new H4<>(title)
					.addClass("font-20")
			;

			row.add(titleColumn);
			titleColumn.add(pageTitleBox);
			leftSide = new DivSimple<>();
			leftSide.add(pageTitle);

			pageTitleBox.add(leftSide);

			// attached to the title box only when requested through getRightSide()
			rightSide = new DivSimple<>().setID("rightSide")
					.addStyle("display", "inline-flex");

			add(row);
		}
	}

	protected abstract String getTitle();

	public BSRow<?> getRow() {
		return row;
	}

	public DefaultPage<J> setRow(BSRow<?> row) {
		this.row = row;
		return this;
	}

	public BSColumn<?> getTitleColumn() {
		return titleColumn;
	}

	public DefaultPage<J> setTitleColumn(BSColumn<?> titleColumn) {
		this.titleColumn = titleColumn;
		return this;
	}

	// When there is no title the box was never built, so this creates a detached div that is not
	// part of the page.
	public DivSimple<?> getPageTitleBox() {
		if (pageTitleBox == null)
			pageTitleBox = new DivSimple<>();
		return pageTitleBox;
	}

	public DefaultPage<J> setPageTitleBox(DivSimple<?> pageTitleBox) {
		this.pageTitleBox = pageTitleBox;
		return this;
	}

	public H4<?> getPageTitle() {
		return pageTitle;
	}

	public DefaultPage<J> setPageTitle(H4<?> pageTitle) {
		this.pageTitle = pageTitle;
		return this;
	}

	// Each call adds rightSide to whatever getPageTitleBox returns. On a page without a title,
	// that is a detached box, so the right side does not appear on the page.
	public DivSimple<?> getRightSide() {
		getPageTitleBox().add(rightSide);
		return rightSide;
	}

	public DefaultPage<J> setRightSide(DivSimple<?> rightSide) {
		this.rightSide = rightSide;
		return this;
	}

	public DivSimple<?> getLeftSide() {
		return leftSide;
	}

	public DefaultPage<J> setLeftSide(DivSimple<?> leftSide) {
		this.leftSide = leftSide;
		return this;
	}

	public DivSimple<?> getPageTitleBoxLeftDiv() {
		if (pageTitleBoxLeftDiv == null)
			pageTitleBoxLeftDiv = new DivSimple<>();
		return pageTitleBoxLeftDiv;
	}

	public DefaultPage<J> setPageTitleBoxLeftDiv(DivSimple<?> pageTitleBoxLeftDiv) {
		this.pageTitleBoxLeftDiv = pageTitleBoxLeftDiv;
		return this;
	}
}
