/*
 * Lays out a row × column grid of MatrixItemView cells and turns each cell's index into a display
 * driven by the item map, the group list and the current mode. Public mutators change that state
 * and call requestLayout. onMeasure then calls refreshContent, which rewrites each cell's text,
 * size, delete icon and tag before the cells are sized and placed. onClick reads the cell index
 * back from the view tag and sends it to the handler for the current mode. Clicks in group mode
 * build a multi-selection that generateGroup turns into a group, and clicks in normal mode flash
 * cells on the pool created in onAttachedToWindow.
 */
package com.veldavio.newwer.widget.matrixview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.veldavio.base.widget.round.RoundFrameLayout
import com.veldavio.timeruler.util.DisplayUtil
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MatrixView : ViewGroup, View.OnClickListener {
    /**
     * 子视图间水平间隔
     */
    private var horizontalSpace = 0
    /**
     * 闪烁背景色
     */
    var flashBackgroundColor = Color.RED
    /**
     * 屏幕宽度px
     */
    private var screenWidth = 0
    /**
     * 子视图高度px
     */
    private var childHeight = 100
    /**
     * 子视图间垂直间隔
     */
    private var verticalSpace = 0
    /**
     * Starts in EDIT, so cells built during construction show their delete icon.
     */
    private var curMode: Mode = Mode.EDIT
    /**
     * Holds the 1-based id of the selected group, and 0 when no group is selected; other code
     * reads groups[curSelectedGroup - 1].
     */
    private var curSelectedGroup = 0
    /**
     * Indices of singly selected cells in click order; it is emptied whenever a group is selected
     * or created.
     */
    private var chooseIndexList = ArrayList<Int>()
    val groups = ArrayList<Group>()
    /**
     * Maps a cell index to the item shown in that cell, so there is at most one item per cell.
     */
    private var itemsMap = HashMap<Int, Item>()
    private var row = 2
    private var column = 2
    /**
     * 正常文本颜色
     */
    private var textColor: Int = Color.parseColor("#5B5E62")
    /**
     * 选中文本颜色
     */
    private var selectedTextColor: Int = Color.WHITE
    /**
     * 文本尺寸
     */
    private var textSize = 12f
    private var indexTextSize = 55f
    private var delIconWidth = 36
    private var delIConMargin = 10
    /**
     * The starting 100 only sizes the layout params of newly built cells; onMeasure recomputes
     * childWidth and childHeight before layout.
     */
    private var childWidth: Int = 100
    var stateListener: StateListener? = null
    /**
     * Is null until the view is attached, so startFlash does nothing before attachment.
     */
    private var executorService: ExecutorService? = null

    /**
     * Class constructor taking only a context. Use this constructor to create [MatrixView]
     * objects from your own code.
     *
     * @param context
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    /**
     * Class constructor taking a context and an attribute set. This constructor is used by the layout engine to construct a MatrixView from a layout resource.
     *
     * @param context the context in which the content is created
     * @param attrs   some attributes to initialize content
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * The spacing is set before initViews so that the cells built there already see it.
     */
    private fun init(context: Context, attr: AttributeSet?) {
        verticalSpace = DisplayUtil.dip2px(context, 5f)
        horizontalSpace = DisplayUtil.dip2px(context, 5f)
        initViews()
        screenWidth = resources.displayMetrics.widthPixels
    }

    /**
     * Rebuilds every cell from scratch and picks text and delete-icon sizes by cell count. For
     * example, a 3 × 4 grid gives 12 cells and takes the ≤16 branch (14f text, 30dp icon). Above
     * 25 cells only textSize changes, so the other sizes keep their earlier values.
     */
    private fun initViews() {
        removeAllViews()
        val cnt = row * column
        when {
            cnt <= 4 -> {
                textSize = 22f
                delIConMargin = DisplayUtil.dip2px(context, 10f)
                delIconWidth = DisplayUtil.dip2px(context, 36f)
                indexTextSize = 55f
            }
            cnt <= 9 -> {
                textSize = 18f
                delIConMargin = DisplayUtil.dip2px(context, 10f)
                delIconWidth = DisplayUtil.dip2px(context, 36f)
                indexTextSize = 45f
            }
            cnt <= 16 -> {
                textSize = 14f
                delIConMargin = DisplayUtil.dip2px(context, 5f)
                delIconWidth = DisplayUtil.dip2px(context, 30f)
                indexTextSize = 35f
            }
            cnt <= 25 -> {
                textSize = 10f
                delIConMargin = DisplayUtil.dip2px(context, 5f)
                delIconWidth = DisplayUtil.dip2px(context, 26f)
                indexTextSize = 25f
            }
            else -> textSize = 11f
        }
        for (i in 0 until cnt) {
            val itemView =
                MatrixItemView(context).apply {
                    // The visibility set here is only the first state; refreshContent sets it
                    // again on every measure pass.
                    ivDel.visibility = if (curMode == Mode.EDIT) VISIBLE else GONE
                    delegate.setBackgroundColor(defaultBackGroundColor)
                }
            itemView.layoutParams = ViewGroup.LayoutParams(childWidth, childHeight)
            (itemView.ivDel.layoutParams as LinearLayout.LayoutParams).apply {
                width = delIconWidth
                // The delete icon is always half as tall as it is wide.
                height = delIconWidth / 2
                setMargins(0, delIConMargin, 0, 0)
            }
            // The icon gets a click listener here, but it only reacts after refreshContent gives
            // it an index tag.
            itemView.ivDel.setOnClickListener(this)
            addView(itemView)
        }
    }

    /**
     * refreshContent runs on every measure, so a requestLayout from any mutator is enough to
     * redraw cell contents.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        refreshContent()
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Splits the usable width evenly. For example, width 720, padding 20 on each side, 2
        // columns and 10 px spacing give (720 − 40 − 10) / 2 = 335.
        childWidth = (widthSize - paddingLeft - paddingRight - (column - 1) * horizontalSpace) / column
        // Cells are square, so the grid's natural height grows with its width.
        childHeight = childWidth

        // 没有子视图时，非精确模式下高度只含内边距
        if (childCount == 0) {
            setMeasuredDimension(
                widthSize,
                if (heightMode == MeasureSpec.EXACTLY) heightSize else paddingTop + paddingBottom
            )
            return
        }
        // Every cell gets the same exact size, which onLayout relies on when it steps positions by
        // childWidth and childHeight.
        var wSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
        var hSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            (getChildAt(i) as MatrixItemView).measure(wSpec, hSpec)
        }
        val tempHeight: Int
        when (heightMode) {
            // AT_MOST and UNSPECIFIED are replaced. For example, 2 rows of 350 with 15 px spacing
            // give 715 plus vertical padding. EXACTLY keeps the size from super.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                tempHeight =
                    row * childHeight + (row - 1) * verticalSpace + paddingTop + paddingBottom
                setMeasuredDimension(measuredWidth, tempHeight)
            }
        }
    }

    /**
     * Sets each cell's text and tag from the current mode. A null tag makes onClick ignore the
     * cell, and a numeric string tag makes it clickable by that index.
     */
    private fun refreshContent() {
        val cnt = childCount
        for (i in 0 until cnt) {
            val child = getChildAt(i) as MatrixItemView
            child.ivDel.visibility = if (curMode == Mode.EDIT) VISIBLE else GONE
            val childContent = child.tvText
            // Is looked up before the mode switch, but only NORMAL and GROUP use it; in EDIT,
            // grouped cells still show their item name.
            val groupId = queryGroupId(i)
            childContent.textSize = textSize
            child.ivDel.visibility = GONE
            when (curMode) {
                Mode.EDIT -> {
                    // A filled cell shows its name and a deletable icon tagged with its index. The
                    // cell tag is cleared so that clicking the cell itself does nothing in edit
                    // mode.
                    if (itemsMap.containsKey(i)) {
                        val item = itemsMap[i]!!
                        childContent.text = item.name
                        child.ivDel.visibility = VISIBLE
                        child.ivDel.tag = i.toString()
                        child.tag = null
                    } else {
                        // An empty cell in edit mode stays clickable so that onItemClicked can
                        // report where a new item could go.
                        initTextClick(child, i.toString(), "")
                    }
                }
                Mode.NORMAL -> {
                    // A grouped cell shows its group id in the larger index text size instead of
                    // an item name.
                    if (groupId != -1) {
                        childContent.textSize = indexTextSize
                        initTextClick(child, i.toString(), groupId.toString())
                    } else {
                        if (itemsMap.containsKey(i)) {
                            initTextClick(child, i.toString(), itemsMap[i]!!.name)
                        } else {
                            // An empty, ungrouped cell gets no tag, so clicks on it are ignored
                            // outside edit mode.
                            initTextClick(child, null, "")
                        }
                    }
                }
                Mode.GROUP -> {
                    if (groupId != -1) {
                        childContent.textSize = indexTextSize
                        initTextClick(child, i.toString(), groupId.toString())
                    } else {
                        if (itemsMap.containsKey(i)) {
                            initTextClick(child, i.toString(), itemsMap[i]!!.name)
                        } else {
                            initTextClick(child, null, "")
                        }
                    }
                }
            }
        }
    }

    private fun initTextClick(itemView: MatrixItemView, tag: String?, text: String) {
        itemView.tvText.text = text
        itemView.tag = tag
        itemView.setOnClickListener(this)
    }

    /**
     * Places cells in reading order from the top-left padding corner. For example, with 3 columns,
     * cell 3 starts a new row at paddingTop + childHeight + verticalSpace.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cnt = childCount
        var curLeft = paddingLeft
        var curTop = paddingTop
        for (i in 0 until cnt) {
            val child = getChildAt(i) as MatrixItemView
            if (i > 0) {
                if (i % column == 0) { // 换行
                    curTop += childHeight + verticalSpace
                    curLeft = paddingLeft
                } else {
                    curLeft += childWidth + horizontalSpace
                }
            }
            child.layout(curLeft, curTop, curLeft + childWidth, curTop + childHeight)
        }
    }

    /**
     * Handles clicks both from cells and from their delete icons; both carry the cell index as a
     * string tag set by refreshContent.
     */
    override fun onClick(v: View) {
        if (v.tag == null) {
            return
        }
        val index = (v.tag as String).toInt()
        // Only the delete icon is an ImageView here. The listener is told before the item is
        // removed, so it still receives the item.
        if (v is ImageView) {
            val item = itemsMap[index]
            stateListener?.onItemDeleted(index, item!!)
            itemsMap.remove(index)
            requestLayout()
            return
        }
        when (curMode) {
            Mode.GROUP -> doClickInGroupMode(v, index)
            Mode.NORMAL -> doClickInNormalMode(v, index)
            Mode.EDIT -> {
                stateListener?.onItemClicked(index)
            }
        }
    }

    /**
     * Clicking a grouped cell toggles selection of that whole group, and clicking any other tagged
     * cell toggles it in the single selection. A group selection and a single selection never
     * exist together.
     */
    private fun doClickInGroupMode(v: View, index: Int) {
        val groupId = queryGroupId(index)
        if (groupId != -1) {
            val group = groups[groupId - 1]
            // Colors are flipped for every member: members go back to normal text if the group was
            // already selected, and otherwise take the selected text color.
            val isSelected = curSelectedGroup == groupId
            val ite = group.itemIds.iterator()
            while (ite.hasNext()) {
                val idx = ite.next()
                val itemView = getChildAt(idx) as MatrixItemView
                itemView.tvText.setTextColor(if (isSelected) textColor else selectedTextColor)
            }
            if (isSelected) {
                curSelectedGroup = 0
                stateListener?.onGroupUnSelect()
            } else {
                // 选中组时清空单选
                if (chooseIndexList.isNotEmpty()) {
                    // Listeners get an empty list only when a single selection existed, so they
                    // can clear it.
                    stateListener?.onItemSelectChanged(ArrayList())
                }
                resetSingleSelectBackground()
                // This resets the old group's colors and sets curSelectedGroup to 0, which is why
                // the new id is assigned after it.
                resetGroupBackground()
                curSelectedGroup = groupId
                stateListener?.onGroupSelected(groupId)
            }
        } else {
            setBackgroundWithIfSelect(index, (v as MatrixItemView).tvText)
            if (curSelectedGroup != 0) { // 单选id，取消组选id
                stateListener?.onGroupUnSelect()
            }
            resetGroupBackground()
            // Passes the live selection list itself, so later clicks change the list the listener
            // holds.
            stateListener?.onItemSelectChanged(chooseIndexList)
        }
    }

    /**
     * Clicking a grouped cell flashes all of its members in itemIds order. A click on a single
     * cell is ignored while that cell is still flashing.
     */
    private fun doClickInNormalMode(v: View, index: Int) {
        val groupId = queryGroupId(index)
        if (groupId != -1) {
            val group = groups[groupId - 1]
            group.itemIds.forEach {
                // 按顺序闪
                val child = getChildAt(it)
                startFlash(child, it)
            }
            stateListener?.onGroupClicked(groupId)
        } else {
            if (flashingViewIndexList.contains(index)) {
                return
            }
            stateListener?.onItemClicked(index)
            startFlash(v, index)
        }
    }

    /**
     * The shared index list stops the same cell from flashing twice at once. FlashRunnable removes
     * the index when its sequence ends or is interrupted.
     */
    private fun startFlash(v: View, index: Int) {
        if (flashingViewIndexList.contains(index)) {
            return
        }

        flashingViewIndexList.add(index)
        val runnable =
            FlashRunnable(v as RoundFrameLayout, flashBackgroundColor, index)
        executorService?.execute(runnable)
    }

    private fun setBackgroundWithIfSelect(i: Int, textView: TextView) {
        if (chooseIndexList.contains(i)) {
            textView.setTextColor(textColor)
            chooseIndexList.remove(i)
        } else {
            textView.setTextColor(selectedTextColor)
            chooseIndexList.add(i)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pool has one thread per cell, so every cell can flash at the same time.
        executorService = Executors.newFixedThreadPool(row * column)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // shutdownNow interrupts running flashes; each FlashRunnable's finally block still
        // releases its index.
        executorService?.shutdownNow()
    }

    /**
     * Switching mode drops both kinds of selection and restores normal text colors before the
     * cells are redrawn.
     */
    fun setMode(mode: Mode) {
        curMode = mode
        resetGroupBackground()
        resetSingleSelectBackground()
        requestLayout()
    }

    /**
     * Is accepted only in edit mode, and a second item for an occupied cell index is ignored
     * rather than replacing it.
     */
    fun addItem(item: Item) {
        if (curMode != Mode.EDIT) {
            return
        }
        if (itemsMap.containsKey(item.index)) {
            return
        }
        itemsMap[item.index] = item
        requestLayout()
    }

    /**
     * Needs at least two selected cells. The new id is the list size plus one, which keeps ids
     * equal to their position plus one.
     */
    fun generateGroup(): Group? {
        if (chooseIndexList.size < 2) {
            return null
        }
        // The selection is copied because resetSingleSelectBackground clears chooseIndexList right
        // after.
        val group = Group(groups.size + 1, ArrayList(chooseIndexList))
        groups.add(group)
        stateListener?.onGroupAdded(group)
        resetSingleSelectBackground()
        requestLayout()
        return group
    }

    /**
     * 取消选定组合
     */
    fun cancelGroup() {
        if (curSelectedGroup == 0) {
            return
        }
        // Is read before resetGroupBackground, which sets curSelectedGroup to 0.
        val groupIndex = curSelectedGroup - 1
        resetGroupBackground()
        groups.removeAt(groupIndex)
        // Renumbers the remaining groups to 1..n so that groups[groupId - 1] and the labels shown
        // by refreshContent stay consistent.
        groups.forEachIndexed { i, group -> group.groupId = i + 1 }
        requestLayout()
    }

    /**
     * Restores normal text color on every singly selected cell and then empties the selection.
     */
    private fun resetSingleSelectBackground() {
        chooseIndexList.forEach {
            (getChildAt(it) as MatrixItemView).tvText.setTextColor(textColor)
        }
        chooseIndexList.clear()
    }

    /**
     * 重置背景颜色为未选中
     */
    private fun resetGroupBackground() {
        // Does nothing when no group is selected; otherwise it recolors that group's cells and
        // clears the selection id.
        if (curSelectedGroup == 0) return
        val group = groups[curSelectedGroup - 1]
        val iterator = group.itemIds.iterator()
        while (iterator.hasNext()) {
            val idx = iterator.next()
            val child = getChildAt(idx)
            (child as MatrixItemView).tvText.setTextColor(textColor)
        }
        curSelectedGroup = 0
    }

    /**
     * The selection and groups are cleared without recoloring because initViews replaces every
     * cell; itemsMap is kept.
     */
    fun setSize(row: Int, column: Int) {
        this.row = row
        this.column = column
        chooseIndexList.clear()
        groups.clear()
        curSelectedGroup = 0
        initViews()
    }

    /**
     * Colors are reset while the old groups still exist, because resetGroupBackground looks up the
     * selected group in that list.
     */
    fun setItems(items: ArrayList<Item>) {
        resetSingleSelectBackground()
        resetGroupBackground()
        groups.clear()
        curSelectedGroup = 0
        itemsMap.clear()
        items.forEach {
            itemsMap[it.index] = it
        }
        requestLayout()
    }

    /**
     * Returns the id of the first group whose itemIds contain the index, or -1 when the cell
     * belongs to no group.
     */
    private fun queryGroupId(index: Int): Int {
        if (groups.isEmpty()) {
            return -1
        }
        for (group in groups) {
            if (group.contains(index)) {
                return group.groupId
            }
        }
        return -1
    }

    /**
     * 组合
     *
     * @param groupId  id
     * @param itemIds 子项id
     */
    data class Group(var groupId: Int, var itemIds: ArrayList<Int>) {
        /**
         * As an operator, it lets `index in group` test membership.
         */
        operator fun contains(itemId: Int): Boolean {
            return itemIds.contains(itemId)
        }
    }

    /**
     * 界面显示模式
     */
    enum class Mode {
        /**
         * 点击子项闪动
         */
        NORMAL,

        /**
         * 可添加、删除子项
         */
        EDIT,

        /**
         * 可进行分组操作
         */
        GROUP
    }

    /**
     * State here is shared by every MatrixView instance, so the flashing set covers all of them.
     */
    companion object {
        /**
         * 在闪烁状态的视图index集合
         */
        val flashingViewIndexList: MutableList<Int> = Collections.synchronizedList(ArrayList())
        val defaultBackGroundColor = Color.parseColor("#292C32")
    }

    data class Item(var index: Int, var name: String, var obj: Any?)
    /**
     * Runs on a pool thread and alternates the cell's background between bgColor and the default
     * color at 100 ms steps, twice. Each color change is posted to the view's UI thread.
     */
    private class FlashRunnable(var view: RoundFrameLayout, var bgColor: Int, var index: Int) :
        Runnable {
        override fun run() {
            try {
                view.post { view.delegate.setBackgroundColor(bgColor) }
                Thread.sleep(100)
                view.post {
                    view.delegate.setBackgroundColor(defaultBackGroundColor)
                }
                Thread.sleep(100)
                view.post { view.delegate.setBackgroundColor(bgColor) }
                Thread.sleep(100)
                view.post {
                    view.delegate.setBackgroundColor(defaultBackGroundColor)
                }
            } catch (e: InterruptedException) {
                // Restores the interrupt flag so that the pool's shutdown stays visible to the
                // thread.
                Thread.currentThread().interrupt()
            } finally {
                // Runs on every exit path, so the cell can flash again even after an interruption.
                flashingViewIndexList.remove(index)
            }
        }

    }

    /**
     * Receives selection, click, group and deletion events from the grid; every call is made from
     * the click handling or generateGroup.
     */
    interface StateListener {
        fun onItemSelectChanged(selectedIndexList: ArrayList<Int>)
        fun onItemClicked(index: Int)

        fun onGroupAdded(group: Group)
        fun onGroupClicked(groupId: Int)
        fun onGroupSelected(groupId: Int)
        fun onGroupUnSelect()

        fun onItemDeleted(index: Int, item: Item)
    }
}
